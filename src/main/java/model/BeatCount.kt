/*
 * Construction throws IllegalArgumentException from require for beats outside 1..8.
 */
package model

/**
 * Beats in a bar, 1 to 8 (there are eight tick lights); any other number is refused.
 */
data class BeatCount(val beats: Int = 4) {
    init {
        require(beats in 1..8) { "beats out of range: $beats" }
    }
}
