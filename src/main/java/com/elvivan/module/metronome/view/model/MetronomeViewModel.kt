/*
 * Holds the metronome settings as LiveData and keeps each setting in step with its text form or
 * its per-beat flags. Beat count, subdivision count and tempo each pair a typed value with a
 * string. Observers registered in init format the value into text and parse edited text back into
 * the value, raising an error flag when the input is bad. The accent pattern fans out into eight
 * boolean beat flags, and each flag writes back into the pattern. onCleared removes the observers
 * that init added with observeForever.
 */
package com.elvivan.module.metronome.view.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.AccentPattern
import model.BeatCount
import model.SoundType
import model.Subdivision
import model.SubdivisionCount

class MetronomeViewModel : ViewModel() {
    private fun updateBeatsText(beatCount: BeatCount) {
        beatsText.value = beatCount.beats.toString()
    }

    /**
     * Runs on every beatsText change, including changes made by updateBeatsText. Typing "7" stores
     * BeatCount(7) in beats, and the beats observer writes "7" back; that echo parses to an equal
     * value, so the inequality check ends the loop. If toInt rejects the text, as it does an empty
     * field, or BeatCount's constructor throws IllegalArgumentException, beats keeps its last
     * accepted value and only beatsError is set.
     */
    private fun parseBeats(text: String) {
        try {
            val newValue = BeatCount(text.toInt())
            if (beats.value != newValue) beats.value = newValue
            beatsError.value = false
        } catch (e: NumberFormatException) {
            beatsError.value = true
        } catch (e: IllegalArgumentException) {
            beatsError.value = true
        }
    }

    val beats = MutableLiveData(BeatCount())
    private val onBeatsChanged = { it: BeatCount -> updateBeatsText(it) }
    private val onBeatsTextChanged = { it: String -> parseBeats(it) }
    val beatsText = MutableLiveData("")
    val beatsError = MutableLiveData(false)

    private fun updateSubdivisionsText(subdivisionCount: SubdivisionCount) {
        subdivisionsText.value = subdivisionCount.subdivisions.toString()
    }

    /**
     * Follows the same round trip and error handling as parseBeats.
     */
    private fun parseSubdivisions(text: String) {
        try {
            val newValue = SubdivisionCount(text.toInt())
            if (subdivisions.value != newValue) subdivisions.value = newValue
            subdivisionsError.value = false
        } catch (e: NumberFormatException) {
            subdivisionsError.value = true
        } catch (e: IllegalArgumentException) {
            subdivisionsError.value = true
        }
    }

    val subdivisions = MutableLiveData(SubdivisionCount())
    private val onSubdivisionsChanged = { it: SubdivisionCount -> updateSubdivisionsText(it) }
    private val onSubdivisionsTextChanged = { it: String -> parseSubdivisions(it) }
    val subdivisionsText = MutableLiveData("")
    val subdivisionsError = MutableLiveData(false)

    /**
     * Rewrites all eight flags from the pattern. Only beats 1 to 8 have a flag, so a gap at any
     * other index stays in the pattern but is not shown.
     */
    private fun syncGapFlags(gaps: AccentPattern) {
        beat1Gap.value = gaps.gapBeats.contains(1)
        beat2Gap.value = gaps.gapBeats.contains(2)
        beat3Gap.value = gaps.gapBeats.contains(3)
        beat4Gap.value = gaps.gapBeats.contains(4)
        beat5Gap.value = gaps.gapBeats.contains(5)
        beat6Gap.value = gaps.gapBeats.contains(6)
        beat7Gap.value = gaps.gapBeats.contains(7)
        beat8Gap.value = gaps.gapBeats.contains(8)
    }

    /**
     * Derives a new pattern from the current one, or from a default AccentPattern when gaps is
     * null. Setting gaps triggers syncGapFlags, which rewrites every flag and so calls back here
     * once for each beat. The equality check leaves gaps alone when the derived pattern already
     * matches, which ends that round trip.
     */
    fun setGapFlag(enabled: Boolean, index: Int) {
        val oldValue = gaps.value ?: AccentPattern()

        val newValue =
            if (enabled) oldValue.withGap(index) else oldValue.withoutGap(index)
        if (gaps.value != newValue) gaps.value = newValue
    }

    val gaps = MutableLiveData(AccentPattern())
    private val onGapsChanged = { it: AccentPattern -> syncGapFlags(it) }

    val beat1Gap = MutableLiveData(false)
    val beat2Gap = MutableLiveData(false)
    val beat3Gap = MutableLiveData(false)
    val beat4Gap = MutableLiveData(false)
    val beat5Gap = MutableLiveData(false)
    val beat6Gap = MutableLiveData(false)
    val beat7Gap = MutableLiveData(false)
    val beat8Gap = MutableLiveData(false)

    private val onBeat1GapChanged = { it: Boolean -> setGapFlag(it, 1) }
    private val onBeat2GapChanged = { it: Boolean -> setGapFlag(it, 2) }
    private val onBeat3GapChanged = { it: Boolean -> setGapFlag(it, 3) }
    private val onBeat4GapChanged = { it: Boolean -> setGapFlag(it, 4) }
    private val onBeat5GapChanged = { it: Boolean -> setGapFlag(it, 5) }
    private val onBeat6GapChanged = { it: Boolean -> setGapFlag(it, 6) }
    private val onBeat7GapChanged = { it: Boolean -> setGapFlag(it, 7) }
    private val onBeat8GapChanged = { it: Boolean -> setGapFlag(it, 8) }

    private fun updateTempoText(subdivision: Subdivision) {
        tempoText.value = subdivision.bpm.toString()
    }

    /**
     * Parses the text as a bpm number into a Subdivision, with the same echo check and error
     * handling as parseBeats.
     */
    private fun parseTempo(text: String) {
        try {
            val newValue = Subdivision(text.toInt())
            if (tempo.value != newValue) tempo.value = newValue
            tempoError.value = false
        } catch (e: NumberFormatException) {
            tempoError.value = true
        } catch (e: IllegalArgumentException) {
            tempoError.value = true
        }
    }

    val tempo = MutableLiveData(Subdivision())
    private val onTempoChanged = { it: Subdivision -> updateTempoText(it) }
    private val onTempoTextChanged = { it: String -> parseTempo(it) }
    val tempoText = MutableLiveData("")
    val tempoError = MutableLiveData(false)

    val emphasizeFirstBeat = MutableLiveData(true)

    val sound = MutableLiveData(SoundType.SQUARE_WAVE)

    val playing = MutableLiveData(false)

    /**
     * Does nothing while playing holds null.
     */
    fun togglePlaying() {
        playing.value?.let { playing.value = !it }
    }

    val connected = MutableLiveData(false)

    /**
     * Removes the fifteen observers registered in init; emphasizeFirstBeat, sound, playing and
     * connected have none.
     */
    override fun onCleared() {
        beats.removeObserver(onBeatsChanged)
        beatsText.removeObserver(onBeatsTextChanged)
        subdivisions.removeObserver(onSubdivisionsChanged)
        subdivisionsText.removeObserver(onSubdivisionsTextChanged)
        gaps.removeObserver(onGapsChanged)
        beat1Gap.removeObserver(onBeat1GapChanged)
        beat2Gap.removeObserver(onBeat2GapChanged)
        beat3Gap.removeObserver(onBeat3GapChanged)
        beat4Gap.removeObserver(onBeat4GapChanged)
        beat5Gap.removeObserver(onBeat5GapChanged)
        beat6Gap.removeObserver(onBeat6GapChanged)
        beat7Gap.removeObserver(onBeat7GapChanged)
        beat8Gap.removeObserver(onBeat8GapChanged)
        tempo.removeObserver(onTempoChanged)
        tempoText.removeObserver(onTempoTextChanged)
    }

    /**
     * observeForever delivers the current value at once. Each value observer is therefore added
     * before its text observer, so it fills the text from the default first, and that text then
     * parses back to an equal value.
     */
    init {
        beats.observeForever(onBeatsChanged)
        beatsText.observeForever(onBeatsTextChanged)
        subdivisions.observeForever(onSubdivisionsChanged)
        subdivisionsText.observeForever(onSubdivisionsTextChanged)
        gaps.observeForever(onGapsChanged)
        beat1Gap.observeForever(onBeat1GapChanged)
        beat2Gap.observeForever(onBeat2GapChanged)
        beat3Gap.observeForever(onBeat3GapChanged)
        beat4Gap.observeForever(onBeat4GapChanged)
        beat5Gap.observeForever(onBeat5GapChanged)
        beat6Gap.observeForever(onBeat6GapChanged)
        beat7Gap.observeForever(onBeat7GapChanged)
        beat8Gap.observeForever(onBeat8GapChanged)
        tempo.observeForever(onTempoChanged)
        tempoText.observeForever(onTempoTextChanged)
    }

    /**
     * Reads each value null-safely, so an unset LiveData prints as null.
     */
    override fun toString(): String {
        return "MetronomeViewModel(" +
                "beats=${beats.value?.beats}, " +
                "subdivisions=${subdivisions.value?.subdivisions}, " +
                "gaps=${gaps.value?.gapBeats?.joinToString()}, " +
                "tempo=${tempo.value?.bpm}, " +
                "emphasizeFirstBeat=${emphasizeFirstBeat.value}, " +
                "sound=${sound.value}, " +
                "playing=${playing.value}, " +
                "connected=${connected.value}" +
                ")"
    }
}
