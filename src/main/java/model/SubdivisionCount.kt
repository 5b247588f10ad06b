/*
 * Throws IllegalArgumentException outside 1..4; the default is one tick per beat.
 */
package model

/**
 * Ticks in a beat, 1 to 4; any other number is refused.
 */
data class SubdivisionCount(val subdivisions: Int = 1) {
    init {
        require(subdivisions in 1..4) { "subdivisions out of range: $subdivisions" }
    }
}
