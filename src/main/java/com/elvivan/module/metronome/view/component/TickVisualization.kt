/*
 * A ConstraintLayout that plays a tick animation and switches between a normal and a gap drawable
 * when tapped. A click flips gap, whose setter swaps the background, and then reports the new
 * value through onGapChanged. restartAnimation replays whichever drawable is current.
 */
package com.elvivan.module.metronome.view.component

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvivan.module.metronome.R
import com.elvivan.module.metronome.databinding.TickVisualizationBinding

class TickVisualization(
    context: Context,
    attributes: AttributeSet
) : ConstraintLayout(context, attributes) {
    private val binding = TickVisualizationBinding.inflate(LayoutInflater.from(context), this)

    var onGapChanged: ((Boolean) -> Unit)? = null

    init {
        binding.tickVisualizationImage.setBackgroundResource(R.drawable.animation_tick_visualization_normal)

        setOnClickListener {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            gap = !gap
            onGapChanged?.invoke(gap)
        }
    }

    var gap: Boolean = false
        set(value) {
            // Equal values return early, so setting the same state again does not replace a
            // running animation.
            if (field == value) return
            field = value
            binding.tickVisualizationImage.setBackgroundResource(
                if (value) R.drawable.animation_tick_visualization_gap
                else R.drawable.animation_tick_visualization_normal
            )
        }

    fun restartAnimation() {
        val drawable = binding.tickVisualizationImage.background
        // Only an AnimationDrawable background is restarted; stop followed by start rewinds it to
        // its first frame.
        if (drawable is AnimationDrawable) {
            drawable.stop()
            drawable.start()
        }
    }
}
