/*
 * Defers a block until a view has been laid out by registering a one-time global layout listener
 * on the view's tree observer; runOnLayout is the public entry and only delegates to the private
 * helper.
 */
package com.telvilia.mobile.domain.sdp.common.util

import android.view.View
import android.view.ViewTreeObserver

object ViewUtils {
    private fun onViewLayout(view: View, runnable: Function0<Unit>) {
        val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removal is tried only while the observer is alive, because calling it on a dead
                // observer throws; the block still runs either way.
                if (view.viewTreeObserver.isAlive) {
                    // The listener removes itself before running the block, so later layout passes
                    // don't call the block again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                runnable()
            }
        })
    }

    /**
     * Runs the given block once, after the view's next global layout pass.
     */
    fun runOnLayout(view: View, runnable: Function0<Unit>) {
        onViewLayout(view = view, runnable = runnable)
    }
}
