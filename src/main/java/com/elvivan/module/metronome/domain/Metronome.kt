package com.elvivan.module.metronome.domain

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elvivan.module.metronome.data.Tick
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import audio.ToneGenerator
import model.AccentPattern
import model.BeatCount
import model.Subdivision
import model.SubdivisionCount
import model.SoundType
import model.TickType

/**
 * Implements a metronome. Audio data (sound) is written to an [AudioTrack] which uses the correct [Subdivision]
 * and [tempo] to play the sound at the correct time. The position and frequency of accent beats is determined
 * by [timeSignature] and [accents]. The type of sound is determined by [waveform].
 *
 * This class is responsible for calculating the appropriate [Tick] and does so by looping at the lowest
 * possible frequency during playback: the smallest possible subdivision. The [Tick] of each period is provided
 * to the [tickListener].
 *
 * All properties of this class are meant to be changed during playback as well. This may cause a small delay
 * before the result is actually audible due to the inherent delay caused by the buffer.
 */
internal class Metronome(
    context: Context,
    override val lifecycle: Lifecycle,
    private val tickListener: TickListener,
) : LifecycleOwner {
    private var job: Job? = null
    private val toneGenerator: ToneGenerator = ToneGenerator(context)
    /**
     * Never written to, so it stays all zeros and serves as the silence source. Silence goes out
     * in chunks of at most 8000 samples (about 167 ms at 48 kHz), so cancellation is checked at
     * least that often.
     */
    private val buffer: FloatArray = FloatArray(8000)

    /**
     * These properties are set from the caller's thread and read by the loop on
     * Dispatchers.Default. Each read is separate, so one tick may mix old and new values.
     */
    @Volatile
    var timeSignature: BeatCount = BeatCount()

    @Volatile
    var tempo: SubdivisionCount = SubdivisionCount()

    @Volatile
    var accents: AccentPattern = AccentPattern()

    @Volatile
    var subdivision: Subdivision = Subdivision()

    @Volatile
    var accentEnabled: Boolean = true

    @Volatile
    var waveform: SoundType = SoundType.SQUARE_WAVE

    /**
     * The only place where the [AudioTrack] is created, started, and released. Writes one tick period after
     * the other until the coroutine is cancelled.
     */
    private suspend fun metronomeLoop() {
        val audioTrack = createAudioTrack()
        audioTrack.play()
        try {
            var tickCount = 0L // The current tick
            while (true) {
                writeTickPeriod(audioTrack, tickCount)
                tickCount++ // This will overflow if held for a sufficiently long time
            }
        } catch (e: CancellationException) {
            // Cancellation comes from stop()
            audioTrack.pause()
            audioTrack.release()
        } catch (e: Throwable) {
            // Releases the track before rethrowing, so a write error from writeAudio doesn't leak
            // the native track.
            audioTrack.release()
            throw e
        }
    }

    /**
     * Writes one entire tick period to [audioTrack]: the tick's sound unless the tick is silent, followed by
     * silence until the period is complete. Notifies [tickListener] of every tick.
     *
     * @param audioTrack The [AudioTrack] to write to. It must be playing.
     * @param tickCount The number of the current tick.
     */
    private suspend fun writeTickPeriod(audioTrack: AudioTrack, tickCount: Long) {
        val tick = createTick(tickCount)
        var sizeWritten = 0 // Number of samples written
        if (!tick.isSilent) {
            // A tone longer than the period is cut to the period length. writeChunk does not
            // suspend, so the tone is always written whole before the next cancellation point.
            sizeWritten = writeChunk(
                audioTrack,
                toneGenerator.generate(tick.tone, waveform),
                periodSamples,
                0
            )
            Log.v("Metronome", "Wrote tick sound for $tick")
        }
        tickListener.onTick(tick) // Should be called no matter which tick
        // Lets the coroutine be cancelled between ticks
        yield()
        // Fills the rest of the period starting at sizeWritten, so tone plus silence equals one
        // period. For a silent tick this is the whole period.
        writeSilenceUntilPeriodFinished(audioTrack, sizeWritten)
    }

    /**
     * Writes silence to [audioTrack] until the number of samples written reaches the number of samples that
     * make up the period.
     *
     * @param audioTrack The [AudioTrack] to write to. It must be playing.
     * @param initialSizeWritten The number of samples written so far to the period.
     */
    private suspend fun writeSilenceUntilPeriodFinished(audioTrack: AudioTrack, initialSizeWritten: Int) {
        var sizeWritten = initialSizeWritten
        while (sizeWritten < periodSamples) {
            sizeWritten += writeChunk(audioTrack, buffer, periodSamples, sizeWritten)
            yield()
        }
    }

    /**
     * Writes as much of [data] to [audioTrack] as still fits into the period and returns the number of
     * samples written.
     *
     * @param data The audio data to write
     * @param periodSize The number of samples that make up the period
     * @param sizeWritten The number of samples written so far
     * @return The size of the chunk written
     */
    private fun writeChunk(audioTrack: AudioTrack, data: FloatArray, periodSize: Int, sizeWritten: Int): Int {
        return chunkSize(data, periodSize, sizeWritten).also { remainingSize ->
            audioTrack.writeAudio(data, remainingSize)
        }
    }

    /**
     * Determines the number of samples of [element] which should be written, given the samples still missing
     * from the period. If less than [element].size samples are missing, only that many are written.
     *
     * @param element The array to write
     * @param periodSize The number of samples that make up the period
     * @param sizeWritten The number of samples written so far
     */
    private fun chunkSize(element: FloatArray, periodSize: Int, sizeWritten: Int): Int {
        val availableBuffer = periodSize - sizeWritten
        return if (element.size > availableBuffer) availableBuffer else element.size
    }

    /**
     * Writes the first [targetSize] float samples of [data] to this [AudioTrack], blocking until they are written.
     *
     * @throws IllegalStateException When the audio track failed to play the data
     */
    private fun AudioTrack.writeAudio(data: FloatArray, targetSize: Int) {
        // WRITE_BLOCKING returns only after all samples are queued or an error occurs. A negative
        // result is an AudioTrack error code.
        val samplesWritten = this.write(data, 0, targetSize, AudioTrack.WRITE_BLOCKING)
        if (samplesWritten >= 0) return
        error("Failed to play audio data. Error code: $samplesWritten")
    }

    /**
     * Returns the present number of samples in one period.
     */
    private val periodSamples: Int
        get() = 60 * 48000 / subdivision.bpm / tempo.subdivisions

    /**
     * Returns the [Tick] representing the current state of the counter.
     */
    private fun createTick(tickCount: Long) =
        Tick(getBeatInBar(tickCount), getTickType(tickCount), isAccentBeat(tickCount))

    /**
     * One-based beat number. With tempo.subdivisions 2 and timeSignature.beats 4, tick 5 gives 5 / 2 = 2,
     * 2 % 4 = 2, plus 1, so beat 3.
     */
    private fun getBeatInBar(tickCount: Long) = (tickCount / tempo.subdivisions % timeSignature.beats + 1).toInt()

    /**
     * Returns [TickType.STRONG] at the beginning of a bar if accents are enabled, [TickType.WEAK] on any other
     * beat, and [TickType.SUB] in any other case.
     */
    private fun getTickType(tickCount: Long) = when {
        isBarStart(tickCount) -> TickType.STRONG
        isTickBeat(tickCount) -> TickType.WEAK
        else -> TickType.SUB
    }

    /**
     * The product is computed as Int before the Long comparison. With timeSignature.beats 4 and
     * tempo.subdivisions 2, every 8th tick starts a bar. When accents are disabled, that tick still
     * matches isTickBeat and becomes WEAK.
     */
    private fun isBarStart(tickCount: Long) =
        accentEnabled && tickCount % (timeSignature.beats * tempo.subdivisions) == 0L

    private fun isTickBeat(tickCount: Long) = tickCount % tempo.subdivisions == 0L

    private fun isAccentBeat(tickCount: Long) = getBeatInBar(tickCount) in accents.gapBeats

    private fun stop() {
        job?.cancel() // metronomeLoop() releases the AudioTrack on cancellation
        // isRunning reports false as soon as this runs, even though the track is released later
        // inside metronomeLoop.
        job = null
    }

    private fun start() {
        // Runs on Dispatchers.Default because the blocking writes would stall the main thread.
        job = lifecycleScope.launch(Dispatchers.Default) { metronomeLoop() }
    }

    /**
     * Creates a streaming [AudioTrack] for media playback using the format from [createAudioFormat] and the
     * minimum buffer size for that format.
     */
    private fun createAudioTrack(): AudioTrack {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        val audioFormat = createAudioFormat()
        return AudioTrack(
            audioAttributes,
            audioFormat,
            createMinBufferSize(audioFormat),
            AudioTrack.MODE_STREAM,
            AudioManager.AUDIO_SESSION_ID_GENERATE
        )
    }

    /**
     * Creates the format used by the metronome: 48 kHz, mono, float PCM.
     *
     * @return A format to be used for creating [AudioTrack].
     */
    private fun createAudioFormat(): AudioFormat {
        return AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
            .setSampleRate(48000).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
    }

    /**
     * Returns the minimum buffer size reported by [AudioTrack.getMinBufferSize] for [format].
     */
    private fun createMinBufferSize(format: AudioFormat): Int {
        // The minimum buffer keeps the delay between a property change and the audible result
        // short.
        return AudioTrack.getMinBufferSize(format.sampleRate, format.channelMask, format.encoding)
    }

    var isRunning: Boolean
        get() = job != null
        set(value) {
            // Returning here when the state is unchanged means setting true twice never launches a
            // second loop.
            if (isRunning == value) return
            if (value) start() else stop()
        }

}
