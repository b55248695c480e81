/*
 * Declares a screen-state detector that reports changes to registered callbacks as old and new
 * status bit masks, built from separate screen-on and keyguard-locked probes.
 */
package com.telvilia.mobile.domain.livestream.vod.business.screencheck

import android.content.Context

interface ScreenDetector {

    fun observeScreen(context: Context, block: (oldStatus: Int, newStatus: Int) -> Unit)

    fun removeObserve(block: (oldStatus: Int, newStatus: Int) -> Unit)

    fun isScreenOn(context: Context): Boolean
    fun isScreenLocked(context: Context) : Boolean
    /**
     * Bits are combined independently: on and locked gives 0x2, off and locked gives 0x3, and on
     * and unlocked gives 0.
     */
    fun getScreenStatus(context: Context):Int {
        var status = 0
        if (!isScreenOn(context)) status = status or SCREEN_OFF
        if (isScreenLocked(context)) status = status or SCREEN_LOCKED
        return status
    }

    companion object {
        const val DETECT_LOCK_DURATION_FIRST = 1000L
        const val DETECT_LOCK_DURATION = 250L

        const val SCREEN_OFF = 0x1
        const val SCREEN_LOCKED = 0x2
    }
}
