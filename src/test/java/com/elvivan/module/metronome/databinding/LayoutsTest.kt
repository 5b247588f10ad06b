/*
 * Inflates the main screen layout under Robolectric and checks its bound views. It covers the
 * content root id, the sliders' maxima, and that tapping a tick light toggles its gap, reports the
 * change and switches its color.
 */
package com.elvivan.module.metronome.databinding

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import com.elvivan.module.metronome.R
import com.elvivan.module.metronome.view.component.TickVisualization
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * Sets the app's manifest theme on the context before inflating, since Material widgets such
     * as Slider fail to inflate without a Material theme.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(applicationInfo.theme) }
    private val binding = ActivityJqpMainBinding.inflate(LayoutInflater.from(context))

    @Test
    fun screenInflatesWithEveryBoundView() {
        val content = binding.contentBinding
        assertEquals(R.id.content, content.root.id)
        // These maxima match the 8, 4 and 240 upper bounds of BeatCount, SubdivisionCount and
        // Subdivision.
        assertEquals(8f, content.beatsSlider.valueTo)
        assertEquals(4f, content.subdivisionsSlider.valueTo)
        assertEquals(240f, content.tempoSlider.valueTo)
    }

    @Test
    fun tapOnTickLightShowsAndReportsGap() {
        val light: TickVisualization = binding.contentBinding.tickVisualization3
        var reported: Boolean? = null
        light.onGapChanged = { reported = it }
        light.performClick()
        assertEquals(true, reported)
        assertEquals(context.getColor(R.color.c_metronome_brown), steadyColor(light))
        light.performClick()
        assertEquals(false, reported)
        assertEquals(context.getColor(R.color.c_metronome_beat_gold), steadyColor(light))
    }

    private fun steadyColor(light: TickVisualization): Int {
        // Frame 1 of the light's animation background is the color the test reads as its gap
        // state.
        val animation = TickVisualizationBinding.bind(light).tickVisualizationImage.background as AnimationDrawable
        return (animation.getFrame(1) as GradientDrawable).color!!.defaultColor
    }
}
