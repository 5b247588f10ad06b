/*
 * Decodes the three square-wave tones from the app's resources. It checks that each is non-empty,
 * lies within -1..1 and is not all silence, and that pitch falls from STRONG to WEAK to SUB.
 */
package audio

import model.SoundType
import model.TickType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToneGeneratorTest {
    @Test
    fun threeTonesStrongHighest() {
        val generator = ToneGenerator(RuntimeEnvironment.getApplication())
        val (strong, weak, sub) = listOf(TickType.STRONG, TickType.WEAK, TickType.SUB).map {
            generator.generate(it, SoundType.SQUARE_WAVE)
        }
        listOf(strong, weak, sub).forEach { tone ->
            assertTrue(tone.isNotEmpty() && tone.all { it in -1f..1f } && tone.any { it != 0f })
        }
        // The pitch shows in how often the wave changes its sign.
        fun crossings(tone: FloatArray) = (1 until tone.size).count { (tone[it] > 0) != (tone[it - 1] > 0) }
        // Zero counts as non-positive, so a wave going 1, 0, -1 counts one crossing.
        assertTrue(crossings(strong) > crossings(weak) && crossings(weak) > crossings(sub))
    }
}
