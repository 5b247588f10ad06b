/*
 * The activity restarts a beat's light only on ticks that are not SUB.
 */
package model

/**
 * STRONG starts a bar, WEAK starts any other beat, SUB is a tick between beats.
 */
enum class TickType {
    STRONG, WEAK, SUB
}
