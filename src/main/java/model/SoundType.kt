/*
 * The waveforms ToneGenerator plays; each constant needs its own branch there.
 */
package model

enum class SoundType {
    SQUARE_WAVE
}
