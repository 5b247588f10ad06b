/*
 * Throws IllegalArgumentException outside 40..240; the default is 120 bpm.
 */
package model

/**
 * The tempo in beats per minute, 40 to 240; any other number is refused.
 */
data class Subdivision(val bpm: Int = 120) {
    init {
        require(bpm in 40..240) { "bpm out of range: $bpm" }
    }
}
