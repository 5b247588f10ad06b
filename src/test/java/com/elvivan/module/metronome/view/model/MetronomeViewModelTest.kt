/*
 * Checks that MetronomeViewModel keeps each text, parsed value and error flag in step, and keeps
 * the eight per-beat gap flags in step with the AccentPattern.
 */
package com.elvivan.module.metronome.view.model

import model.AccentPattern
import model.BeatCount
import model.Subdivision
import model.SubdivisionCount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetronomeViewModelTest {
    private val model = MetronomeViewModel()

    @Test
    fun textAndValueRoundTripWithErrorOnBadText() {
        // The starting texts match the model classes' defaults of 4, 1 and 120.
        assertEquals(listOf("4", "1", "120"), listOf(model.beatsText.value, model.subdivisionsText.value, model.tempoText.value))
        model.beatsText.value = "7"
        model.subdivisionsText.value = "3"
        // Setting the value also rewrites its text.
        model.tempo.value = Subdivision(90)
        assertEquals(BeatCount(7), model.beats.value)
        assertEquals(SubdivisionCount(3), model.subdivisions.value)
        assertEquals("90", model.tempoText.value)
        // 9 beats, non-numeric text and 300 bpm are all invalid: each sets its error flag and
        // leaves its value unchanged.
        model.beatsText.value = "9"
        model.subdivisionsText.value = "x"
        model.tempoText.value = "300"
        assertEquals(listOf(true, true, true), listOf(model.beatsError.value, model.subdivisionsError.value, model.tempoError.value))
        assertEquals(listOf(BeatCount(7), SubdivisionCount(3), Subdivision(90)), listOf(model.beats.value, model.subdivisions.value, model.tempo.value))
        // A valid text clears the flag again.
        model.beatsText.value = "5"
        assertEquals(false, model.beatsError.value)
    }

    @Test
    fun gapFlagsAndPatternFollowEachOther() {
        model.beat3Gap.value = true
        assertEquals(AccentPattern(setOf(3)), model.gaps.value)
        // Replacing the pattern updates every flag: beat 3 clears and beat 8 sets.
        model.gaps.value = AccentPattern(setOf(8))
        assertEquals(listOf(false, true), listOf(model.beat3Gap.value, model.beat8Gap.value))
    }
}
