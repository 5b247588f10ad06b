package com.elvivan.module.metronome.data

import model.TickType

/**
 * One tick period: the one-based beat in the bar, the tone to play and whether the beat is a gap.
 */
data class Tick(val beat: Int, val tone: TickType, val isSilent: Boolean)
