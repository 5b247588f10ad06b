/*
 * Turns raw WAV resources into float samples for each tick tone. The first generate call decodes
 * all three square-wave tones, and later calls return those same arrays.
 */
package audio

import android.content.Context
import com.elvivan.module.metronome.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import model.SoundType
import model.TickType

/**
 * Gives the samples of each tick tone, decoded once from the raw WAV resources (16-bit PCM, mono,
 * 48 kHz) into floats from -1 to 1.
 */
class ToneGenerator(private val context: Context) {
    private val squareWave by lazy {
        mapOf(
            TickType.STRONG to decode(R.raw.square_wave_strong),
            TickType.WEAK to decode(R.raw.square_wave_weak),
            TickType.SUB to decode(R.raw.square_wave_sub),
        )
    }

    fun generate(tone: TickType, waveform: SoundType): FloatArray = when (waveform) {
        SoundType.SQUARE_WAVE -> squareWave.getValue(tone)
    }

    private fun decode(id: Int): FloatArray {
        val bytes = context.resources.openRawResource(id).use { it.readBytes() }
        val wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // After "RIFF", its size and "WAVE" come chunks: a 4-byte name, a 4-byte size, the body.
        var chunk = 12
        // Skips each chunk by its 8-byte header plus its body size until it reaches the chunk
        // named data.
        while (String(bytes, chunk, 4, Charsets.US_ASCII) != "data") chunk += 8 + wav.getInt(chunk + 4)
        // Each sample takes two bytes, so a 96-byte body gives 48 floats, and -32768 maps to
        // exactly -1.
        return FloatArray(wav.getInt(chunk + 4) / 2) { wav.getShort(chunk + 8 + 2 * it) / 32768f }
    }
}
