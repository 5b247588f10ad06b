/*
 * Checks that each range class accepts its bounds, throws IllegalArgumentException one past them
 * and has its stated default, and that gap edits on AccentPattern are idempotent.
 */
package model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelTest {
    @Test
    fun rangesAreKeptAndEqualValuesAreEqual() {
        BeatCount(1); BeatCount(8); SubdivisionCount(4); Subdivision(40); Subdivision(240)
        listOf({ BeatCount(0) }, { BeatCount(9) }, { SubdivisionCount(0) }, { SubdivisionCount(5) },
            { Subdivision(39) }, { Subdivision(241) }).forEach {
            assertThrows(IllegalArgumentException::class.java) { it() }
        }
        assertEquals(BeatCount(4), BeatCount())
        assertEquals(SubdivisionCount(1), SubdivisionCount())
        assertEquals(Subdivision(120), Subdivision())
        // The set holds beat 3 once, however often it is added.
        assertEquals(AccentPattern(setOf(3)), AccentPattern().withGap(3).withGap(3))
        assertEquals(AccentPattern(), AccentPattern().withGap(3).withoutGap(3))
    }
}
