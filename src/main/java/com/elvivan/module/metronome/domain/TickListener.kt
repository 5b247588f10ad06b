/*
 * A fun interface, so a lambda or function reference can implement it.
 */
package com.elvivan.module.metronome.domain

import com.elvivan.module.metronome.data.Tick

/**
 * Receives every tick of a playing [Metronome], on the metronome's audio thread.
 */
fun interface TickListener {
    fun onTick(tick: Tick)
}
