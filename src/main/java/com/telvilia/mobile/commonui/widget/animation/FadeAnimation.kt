/*
 * Holds a target view, a running flag and optional start and end callbacks for a fade. When the
 * nested listener is attached to an Animator, it toggles the flag and passes the current view to
 * each callback.
 */
package com.telvilia.mobile.commonui.widget.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class FadeAnimation {
    var view: View? = null
    var isRunning: Boolean = false
        private set

    var startAction: ((View?) -> Unit)? = null
    var endAction: ((View?) -> Unit)? = null

    private class StartAnimatorListener(
        private val owner: FadeAnimation
    ): AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            owner.isRunning = true
            owner.startAction?.invoke(owner.view)
            super.onAnimationStart(animation)
        }

        /**
         * endAction runs before the flag clears, so the callback still sees isRunning as true.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            owner.endAction?.invoke(owner.view)
            owner.isRunning = false
        }
    }
}
