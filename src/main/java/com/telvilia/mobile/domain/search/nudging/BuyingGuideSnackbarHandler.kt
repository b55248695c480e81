/*
 * Tracks whether a nudging item is shown and reports each show and hide through the callback.
 * Entering range shows it and schedules an auto-hide after three seconds; leaving range, that
 * timer or reset hides it. The state field turns repeated enter or leave calls into no-ops.
 */
package com.telvilia.mobile.domain.search.nudging

import android.os.Handler

import com.telvilia.mobile.common.domainmodel.search.NudgingData

class BuyingGuideSnackbarHandler(
    private val nudgingData: NudgingData,
    private val callback: NudgingViewController.Callback
) : NudgingViewController.NudgingViewHandler {

    companion object {
        private const val DISPLAY_DURATION_MS = 3000L
        private const val STATE_SHOWN = 10
        private const val STATE_HIDDEN = 20
    }

    private val handler = Handler()
    private var visibilityState: Int = STATE_HIDDEN
    private var shown: Boolean = false

    override fun onInRange() {
        if (visibilityState == STATE_SHOWN) {
            return
        }

        shown = true
        visibilityState = STATE_SHOWN
        callback.onNudgingShown(nudgingData)
        callback.onCloseRequested()

        handler.postDelayed(hideRunnable, DISPLAY_DURATION_MS)
    }

    override fun onOutOfRange() {
        if (visibilityState == STATE_HIDDEN) {
            return
        }

        // Marks the configuration hidden before asking for a refresh; with no configuration, only
        // the state and the refresh request change.
        nudgingData.configuration?.isHidden = true
        visibilityState = STATE_HIDDEN
        callback.onRefreshRequested()
    }

    // Restarts the auto-hide timer while the snackbar is shown.
    override fun onDismiss() {
        if (visibilityState != STATE_SHOWN) return
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, DISPLAY_DURATION_MS)
    }

    override fun reset() {
        onOutOfRange()
        // Clears every pending post, including the hide timer, after hiding.
        handler.removeCallbacksAndMessages(null)
    }

    private val hideRunnable = Runnable { onOutOfRange() }
}
