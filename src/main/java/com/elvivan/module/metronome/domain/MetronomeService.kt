/*
 * Runs the metronome inside a bound service. The activity hands its view model over through the
 * binder, the service observes that model's LiveData and pushes each value into the metronome, and
 * every tick travels back through the binder's listener. Turning playing on makes the service
 * started and foreground, so playback survives the screen. Turning it off removes the notification
 * and stops the started state. The notification's Stop action sets playing to false, which takes
 * that same path.
 */
package com.elvivan.module.metronome.domain

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import com.elvivan.module.metronome.MetronomeConstants.SERVICE_NAME
import com.elvivan.module.metronome.R
import com.elvivan.module.metronome.view.model.MetronomeViewModel

/**
 * The action carried by the notification's Stop intent and checked in onStartCommand.
 */
private const val ACTION_STOP = "stop"

/**
 * Owns the [Metronome] and plays what the bound screen's view model holds. While playing it runs
 * in the foreground with a notification whose Stop action ends the playback.
 */
class MetronomeService : LifecycleService() {
    private val binder = MetronomeBinder()
    /**
     * The listener is read at each tick, so setting or clearing it later takes effect without
     * rebuilding the metronome.
     */
    private val metronome = Metronome(this, lifecycle) { tick -> binder.tickListener?.onTick(tick) }
    private var model: MetronomeViewModel? = null

    inner class MetronomeBinder : Binder() {
        /**
         * Written on the main thread and read on the metronome's audio thread for every tick.
         */
        @Volatile
        var tickListener: TickListener? = null

        /** The metronome follows [model] from now on; each tick goes to [listener]. */
        fun play(model: MetronomeViewModel, listener: TickListener) {
            tickListener = listener
            // A screen rebound with the same view model (after a rotation) is followed already.
            if (this@MetronomeService.model === model) return
            this@MetronomeService.model = model
            val owner = this@MetronomeService
            // The service is the lifecycle owner, so these observers outlive the activity, and
            // each receives the current value as soon as it is registered.
            model.beats.observe(owner) { metronome.timeSignature = it }
            model.subdivisions.observe(owner) { metronome.tempo = it }
            model.tempo.observe(owner) { metronome.subdivision = it }
            model.gaps.observe(owner) { metronome.accents = it }
            model.emphasizeFirstBeat.observe(owner) { metronome.accentEnabled = it }
            model.sound.observe(owner) { metronome.waveform = it }
            model.playing.observe(owner) { setPlaying(it) }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs this call to move its lifecycle to started, without which the
        // observers in play would receive no values.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When no view model has been bound yet, the Stop intent is ignored.
        if (intent?.action == ACTION_STOP) model?.playing?.value = false
        return super.onStartCommand(intent, flags, startId)
    }

    private fun setPlaying(playing: Boolean) {
        metronome.isRunning = playing
        if (playing) {
            // Started as well as bound, so that playback outlives the screen.
            startService(Intent(this, MetronomeService::class.java))
            startForeground(1, notification())
        } else {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            // While the activity is still bound, the service keeps running after stopSelf.
            stopSelf()
        }
    }

    private fun notification(): Notification {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(SERVICE_NAME, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.notification_channel_name)).build()
        )
        val stop = PendingIntent.getService(
            this, 0, Intent(this, MetronomeService::class.java).setAction(ACTION_STOP),
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, SERVICE_NAME)
            .setSmallIcon(R.mipmap.ic_metronome_play)
            .setContentTitle(getString(R.string.metronome))
            .setContentText(getString(R.string.notification_text))
            .addAction(R.mipmap.ic_metronome_pause, getString(R.string.stop), stop)
            .setOngoing(true)
            .build()
    }
}
