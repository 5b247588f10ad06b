/*
 * Replaces AudioTrack's native float write. It appends the written slice to a shared list, sleeps
 * for the time the slice takes to play, and reports the full size as written.
 */
package com.elvivan.module.metronome.view

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's audio output for the tests: keeps the float samples written, taking as long as
 * they play at 48 kHz (Robolectric's own shadow takes no float writes).
 */
@Implements(AudioTrack::class)
class ShadowFloatAudioTrack : ShadowAudioTrack() {
    @Implementation
    protected fun native_write_float(data: FloatArray, offset: Int, size: Int, format: Int, isBlocking: Boolean): Int {
        synchronized(samples) { samples.addAll(data.slice(offset until offset + size)) }
        // 6000 samples sleep 125 ms; with integer division, fewer than 48 samples sleep 0.
        Thread.sleep(size * 1000L / 48000)
        return size
    }

    companion object {
        val samples = ArrayList<Float>()
    }
}
