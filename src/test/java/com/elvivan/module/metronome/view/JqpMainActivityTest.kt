/*
 * Drives the real screen and MetronomeService under Robolectric, with audio output replaced by
 * ShadowFloatAudioTrack so tests can count and compare the samples played. Each test opens the
 * activity bound to one service, acts on the views, and checks the view model, the views, the
 * samples or the foreground notification. Playback tests wait in real time because the metronome
 * writes on its own thread, and playback is stopped after every test.
 */
package com.elvivan.module.metronome.view

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import audio.ToneGenerator
import com.elvivan.module.metronome.R
import com.elvivan.module.metronome.databinding.ActivityJqpMainBinding
import com.elvivan.module.metronome.databinding.TickVisualizationBinding
import com.elvivan.module.metronome.domain.MetronomeService
import com.elvivan.module.metronome.view.model.MetronomeViewModel
import java.time.Duration
import model.AccentPattern
import model.BeatCount
import model.SoundType
import model.Subdivision
import model.SubdivisionCount
import model.TickType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFloatAudioTrack::class])
class JqpMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One service per test; the activity binds to it through the binder registered in open.
     */
    private val service = Robolectric.setupService(MetronomeService::class.java)
    private val component = ComponentName(app, MetronomeService::class.java)
    /**
     * The list is shared by every AudioTrack shadow and every test, so all access locks on it.
     */
    private val samples = ShadowFloatAudioTrack.samples
    private lateinit var activity: JqpMainActivity
    private lateinit var page: ActivityJqpMainBinding
    private lateinit var model: MetronomeViewModel
    private val screen get() = page.contentBinding
    private val lights get() = with(screen) {
        listOf(tickVisualization1, tickVisualization2, tickVisualization3, tickVisualization4,
            tickVisualization5, tickVisualization6, tickVisualization7, tickVisualization8)
    }

    @Before
    fun open() {
        // The system's part: bindService reaches the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(app, MetronomeService::class.java)))
        // Samples left over from an earlier test would shift every count and offset below.
        synchronized(samples) { samples.clear() }
        activity = Robolectric.buildActivity(JqpMainActivity::class.java).setup().get()
        // Runs the main looper so the queued service connection arrives and connected becomes
        // true.
        idle()
        page = ActivityJqpMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // With the same owner, this returns the activity's own view model.
        model = ViewModelProvider(activity)[MetronomeViewModel::class.java]
    }

    @After
    fun stop() {
        model.playing.value = false
        Thread.sleep(200) // the last write ends
    }

    @Test
    fun opensShowsLoadingUntilConnectedAndCloses() {
        // open already connected, so the indicator is hidden; a disconnect shows it again.
        assertFalse(page.loadingIndicator.isVisible)
        shadowOf(app).boundServiceConnections.single().onServiceDisconnected(component)
        assertTrue(page.loadingIndicator.isVisible)
        page.pageFinish.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startStop() {
        screen.startStopButton.performClick()
        assertEquals(R.mipmap.ic_metronome_pause, image())
        awaitSamples(1)
        screen.startStopButton.performClick()
        assertEquals(R.mipmap.ic_metronome_play, image())
        // Waits out a write in progress, then checks that no samples arrive in the next 200 ms.
        Thread.sleep(200)
        val written = samples.size
        Thread.sleep(200)
        assertEquals(written, samples.size)
    }

    @Test
    fun beats() {
        screen.beatsSlider.value = 3f
        assertEquals("3", screen.beatsEdit.text.toString())
        assertEquals(listOf(true, true, true, false, false, false, false, false), lights.map { it.isVisible })
        // 9 is outside 1..8, so the text turns red and the model keeps 3 beats.
        screen.beatsEdit.setText("9")
        assertEquals(Color.RED, screen.beatsEdit.currentTextColor)
        assertEquals(BeatCount(3), model.beats.value)
        screen.beatsEdit.setText("5")
        assertEquals(5f, screen.beatsSlider.value)
        assertEquals(app.getColor(R.color.c_metronome_text_primary), screen.beatsEdit.currentTextColor)
    }

    @Test
    fun subdivisions() {
        screen.subdivisionsSlider.value = 4f
        assertEquals("4", screen.subdivisionsEdit.text.toString())
        screen.subdivisionsEdit.setText("0")
        assertEquals(Color.RED, screen.subdivisionsEdit.currentTextColor)
        assertEquals(SubdivisionCount(4), model.subdivisions.value)
    }

    @Test
    fun tempoFieldButtonsAndMarking() {
        screen.tempoEdit.setText("239")
        // 239 + 1 gives 240; the second press would give 241, which is refused.
        screen.incrementTempoButton.performClick()
        screen.incrementTempoButton.performClick()
        assertEquals(240f, screen.tempoSlider.value)
        screen.tempoEdit.setText("241")
        assertEquals(Color.RED, screen.tempoEdit.currentTextColor)
        screen.tempoSlider.value = 40f
        // At 40 the - button would give 39, which is refused, so the field keeps 40.
        screen.decrementTempoButton.performClick()
        assertEquals("40", screen.tempoEdit.text.toString())
        // Tempos on both sides of each marking bound.
        val markings = mapOf(
            59 to R.string.tempo_marking_largo, 60 to R.string.tempo_marking_larghetto,
            66 to R.string.tempo_marking_adagio, 76 to R.string.tempo_marking_andante,
            107 to R.string.tempo_marking_andante, 108 to R.string.tempo_marking_moderato,
            120 to R.string.tempo_marking_allegro, 168 to R.string.tempo_marking_presto,
            199 to R.string.tempo_marking_presto, 200 to R.string.tempo_marking_prestissimo,
        )
        markings.forEach { (bpm, marking) ->
            screen.tempoEdit.setText("$bpm")
            assertEquals(app.getString(marking), screen.tempoMarkingText.text.toString())
        }
    }

    @Test
    fun tapTempo() {
        screen.tapTempoButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        screen.tapTempoButton.performClick()
        // With taps 400 ms apart: 60000 / 400 = 150 bpm.
        assertEquals(Subdivision(150), model.tempo.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        screen.tapTempoButton.performClick()
        // 2000 ms gives 30 bpm, which is below 40, so the tempo stays at 150.
        assertEquals(Subdivision(150), model.tempo.value)
    }

    @Test
    fun gapBeats() {
        lights[1].performClick()
        assertEquals(AccentPattern(setOf(2)), model.gaps.value)
        model.beat4Gap.value = true
        assertTrue(lights[3].gap)
    }

    @Test
    fun beatLightsWhilePlaying() {
        screen.startStopButton.performClick()
        // At the default 120 bpm, one beat is 60 × 48000 / 120 = 24000 samples, so the second
        // beat's tick starts at sample 24000.
        awaitSamples(24000 + 1440 + 1) // past the second beat's tick at 120 bpm
        screen.startStopButton.performClick()
        idle()
        val running = lights.map { (TickVisualizationBinding.bind(it).tickVisualizationImage.background as AnimationDrawable).isRunning }
        // Only the lights of beats 1 and 2 were restarted.
        assertEquals(listOf(true, true, false, false, false, false, false, false), running)
    }

    @Test
    fun soundOfEachTick() {
        screen.beatsEdit.setText("3")
        screen.subdivisionsEdit.setText("2")
        screen.tempoEdit.setText("240")
        lights[2].performClick()
        screen.startStopButton.performClick()
        // At 240 bpm with 2 ticks per beat, each tick lasts 60 × 48000 / 240 / 2 = 6000 samples.
        val period = 60 * 48000 / 240 / 2
        awaitSamples(7 * period)
        screen.startStopButton.performClick()
        val tones = ToneGenerator(app)
        // Each tick period holds its tone followed by zeros up to 6000 samples, or only zeros when
        // the tick is silent.
        fun expected(tone: TickType?) = (tone?.let { tones.generate(it, SoundType.SQUARE_WAVE).toList() } ?: emptyList())
            .let { it + List(period - it.size) { 0f } }
        // Beat 1 plays STRONG then SUB, beat 2 plays WEAK then SUB, beat 3 is a gap so both its
        // ticks are silent, and the next bar starts STRONG.
        val ticks = listOf(TickType.STRONG, TickType.SUB, TickType.WEAK, TickType.SUB, null, null, TickType.STRONG)
        assertEquals(ticks.map(::expected), ticks.indices.map { synchronized(samples) { samples.subList(it * period, (it + 1) * period).toList() } })
    }

    @Test
    fun playsInTheForegroundUntilStop() {
        screen.startStopButton.performClick()
        // Playing starts the service itself, so it stays alive without the activity.
        assertEquals(component, shadowOf(app).nextStartedService.component)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.metronome), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT))
        val stop = notification.actions.single()
        assertEquals(app.getString(R.string.stop), stop.title)
        // Delivers the Stop action's intent the way the system would.
        service.onStartCommand(shadowOf(stop.actionIntent).savedIntent, 0, 1)
        assertEquals(false, model.playing.value)
        assertEquals(R.mipmap.ic_metronome_play, image())
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    private fun image() = shadowOf(screen.startStopButton.drawable).createdFromResId

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 5 ms for up to 10 seconds of wall time and fails, naming the count, if it is
     * never reached.
     */
    private fun awaitSamples(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(samples) { samples.size } < count) {
            assertTrue("$count samples not written", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }

}
