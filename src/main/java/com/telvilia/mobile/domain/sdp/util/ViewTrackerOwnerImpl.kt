/*
 * Reports where a weakly held view sits against a vertical screen range, returning a state only
 * when it differs from the one returned last time, and NO_CHANGE otherwise.
 */
package com.telvilia.mobile.domain.sdp.util

import android.view.View
import java.lang.ref.WeakReference

class ViewTrackerOwnerImpl(private val viewRef: WeakReference<View>) : ViewTrackerOwner {
    private var lastState = ViewTrackerState.NO_CHANGE

    override fun getViewTrackerState(top: Int, bottom: Int): ViewTrackerState {
        viewRef.get()?.let {
            var topOut = false
            val location = intArrayOf(0, 0)
            it.getLocationOnScreen(location)
            // The view is above the range when its bottom edge is above top, e.g. screen y -300
            // plus height 200 gives -100, which is less than top 0.
            if (location[1] + it.measuredHeight < top) {
                topOut = true
            }
            // Being below the range is checked first and wins over being above it.
            val state = if (location[1] > bottom) {
                ViewTrackerState.OWNER_BOTTOM_OUT_SCREEN
            } else if (topOut) {
                ViewTrackerState.OWNER_TOP_OUT_SCREEN
            } else {
                ViewTrackerState.OWNER_IN_SCREEN
            }

            if (lastState != state) {
                lastState = state
            } else {
                //중복방지
                return ViewTrackerState.NO_CHANGE
            }
            return state
        } ?: run {
            return ViewTrackerState.NO_CHANGE
        }
    }
}
