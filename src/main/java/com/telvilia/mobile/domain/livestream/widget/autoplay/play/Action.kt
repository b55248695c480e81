/*
 * Playback commands in ascending order from NONE to RESUME; acceptTo rejects repeats and RESUME
 * after START, and toString prints lowercase.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

import java.util.Locale

enum class Action {
    NONE,
    STOP,
    PAUSE,
    START,
    RESUME;

    fun acceptTo(action: Action): Boolean = this != action && !(this == START && action == RESUME)

    override fun toString(): String = super.toString().toLowerCase(Locale.ROOT)
}
