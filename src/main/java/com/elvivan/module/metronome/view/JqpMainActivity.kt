/*
 * Wires the metronome screen together. Sliders and text fields are joined both ways with the view
 * model's LiveData, buttons and tick lights write into it, and observers redraw the views from it.
 * The activity binds MetronomeService on create and, once connected, hands the binder its view
 * model and onTick. Ticks then arrive on the audio thread and restart a beat's light on the main
 * thread.
 */
package com.elvivan.module.metronome.view

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.elvivan.module.metronome.R
import com.elvivan.module.metronome.data.Tick
import com.elvivan.module.metronome.databinding.ActivityJqpMainBinding
import com.elvivan.module.metronome.domain.MetronomeService
import com.elvivan.module.metronome.view.model.MetronomeViewModel
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import model.BeatCount
import model.Subdivision
import model.SubdivisionCount
import model.TickType

/**
 * The metronome screen: joins the views and [MetronomeViewModel] both ways and binds
 * [MetronomeService], which plays what the view model holds.
 */
class JqpMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityJqpMainBinding
    private lateinit var viewModel: MetronomeViewModel
    private var service: MetronomeService.MetronomeBinder? = null
    /**
     * Uptime in milliseconds of the previous tap, or 0 before the first tap.
     */
    private var lastTap = 0L

    /**
     * Light i belongs to beat i + 1; it is lazy because binding is set only in onCreate.
     */
    private val lights by lazy {
        with(binding.contentBinding) {
            listOf(
                tickVisualization1, tickVisualization2, tickVisualization3, tickVisualization4,
                tickVisualization5, tickVisualization6, tickVisualization7, tickVisualization8
            )
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // After a rotation the same view model is handed over again, so play returns early
            // instead of observing it twice.
            service = (binder as MetronomeService.MetronomeBinder).apply { play(viewModel, ::onTick) }
            viewModel.connected.value = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
            viewModel.connected.value = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJqpMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to the activity, so the same view model survives a rotation.
        viewModel = ViewModelProvider(this)[MetronomeViewModel::class.java]
        val content = binding.contentBinding
        join(content.beatsSlider, viewModel.beats, { it.beats }, ::BeatCount)
        join(content.subdivisionsSlider, viewModel.subdivisions, { it.subdivisions }, ::SubdivisionCount)
        join(content.tempoSlider, viewModel.tempo, { it.bpm }, ::Subdivision)
        joinText(content.beatsEdit, viewModel.beatsText, viewModel.beatsError)
        joinText(content.subdivisionsEdit, viewModel.subdivisionsText, viewModel.subdivisionsError)
        joinText(content.tempoEdit, viewModel.tempoText, viewModel.tempoError)

        viewModel.tempo.observe(this) { content.tempoMarkingText.setText(marking(it.bpm)) }
        content.decrementTempoButton.setOnClickListener { setTempo(viewModel.tempo.value!!.bpm - 1) }
        content.incrementTempoButton.setOnClickListener { setTempo(viewModel.tempo.value!!.bpm + 1) }
        content.tapTempoButton.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            // Taps 400 ms apart give 60000 / 400 = 150 bpm. Taps 2000 ms apart give 30, which
            // setTempo refuses, as it also refuses the Int.MAX_VALUE that two taps in the same
            // millisecond produce.
            setTempo((60_000f / (now - lastTap)).roundToInt())
            lastTap = now
        }

        content.startStopButton.setOnClickListener { viewModel.togglePlaying() }
        viewModel.playing.observe(this) {
            content.startStopButton.setImageResource(if (it) R.mipmap.ic_metronome_pause else R.mipmap.ic_metronome_play)
        }

        viewModel.beats.observe(this) { beats -> lights.forEachIndexed { i, light -> light.isVisible = i < beats.beats } }
        val gaps = with(viewModel) { listOf(beat1Gap, beat2Gap, beat3Gap, beat4Gap, beat5Gap, beat6Gap, beat7Gap, beat8Gap) }
        // Light k and the gap flag of beat k + 1 write into each other: a tap sets the flag, and
        // the flag redraws the light.
        lights.zip(gaps).forEach { (light, gap) ->
            light.onGapChanged = { gap.value = it }
            gap.observe(this) { light.gap = it }
        }

        viewModel.connected.observe(this) { binding.loadingIndicator.isVisible = !it }
        binding.pageFinish.setOnClickListener { finish() }
        // BIND_AUTO_CREATE creates the service if it isn't running; onServiceConnected follows
        // later on the main thread.
        bindService(Intent(this, MetronomeService::class.java), connection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // Cleared before unbinding so a still-playing service stops calling into this destroyed
        // activity.
        service?.tickListener = null
        unbindService(connection)
        super.onDestroy()
    }

    /** Called on the metronome's thread; a beat's first tick restarts its light. */
    private fun onTick(tick: Tick) {
        // SUB ticks leave the lights alone. Beat is one-based, so beat 1 restarts lights[0].
        if (tick.tone != TickType.SUB) runOnUiThread { lights[tick.beat - 1].restartAnimation() }
    }

    private fun <T> join(slider: Slider, value: MutableLiveData<T>, number: (T) -> Int, create: (Int) -> T) {
        value.observe(this) { slider.value = number(it).toFloat() }
        // Data classes compare by value, so when the slider only mirrors the model, nothing is
        // written back.
        slider.addOnChangeListener { _, new, _ -> create(new.toInt()).let { if (value.value != it) value.value = it } }
    }

    private fun joinText(edit: EditText, text: MutableLiveData<String>, error: MutableLiveData<Boolean>) {
        // Skipping equal text keeps the field's own edit from being set back into it, which would
        // fire doAfterTextChanged again in a loop.
        text.observe(this) { if (edit.text.toString() != it) edit.setText(it) }
        edit.doAfterTextChanged { text.value = it.toString() }
        error.observe(this) { edit.setTextColor(if (it) Color.RED else getColor(R.color.c_metronome_text_primary)) }
    }

    /** A tempo out of range is not taken. */
    private fun setTempo(bpm: Int) {
        // runCatching catches the failed require in the Subdivision constructor, so the tempo
        // stays where it was, for example at 240 after pressing +.
        runCatching { Subdivision(bpm) }.onSuccess { viewModel.tempo.value = it }
    }

    /**
     * Upper bounds are exclusive: 107 is andante, 108 moderato, 199 presto, and 200 or more
     * prestissimo.
     */
    private fun marking(bpm: Int) = when {
        bpm < 60 -> R.string.tempo_marking_largo
        bpm < 66 -> R.string.tempo_marking_larghetto
        bpm < 76 -> R.string.tempo_marking_adagio
        bpm < 108 -> R.string.tempo_marking_andante
        bpm < 120 -> R.string.tempo_marking_moderato
        bpm < 168 -> R.string.tempo_marking_allegro
        bpm < 200 -> R.string.tempo_marking_presto
        else -> R.string.tempo_marking_prestissimo
    }
}
