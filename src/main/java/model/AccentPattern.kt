/*
 * withGap and withoutGap return new patterns; repeating either call changes nothing.
 */
package model

/**
 * The one-based beats of a bar whose ticks are silent.
 */
data class AccentPattern(val gapBeats: Set<Int> = emptySet()) {
    fun withGap(beat: Int) = AccentPattern(gapBeats + beat)

    fun withoutGap(beat: Int) = AccentPattern(gapBeats - beat)
}
