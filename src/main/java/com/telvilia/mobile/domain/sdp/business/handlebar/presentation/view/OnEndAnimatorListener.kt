/*
 * Adapts an optional callback to Animator.AnimatorListener, running it only from onAnimationEnd.
 * Start, repeat and cancel are ignored, and a null callback makes the whole listener do nothing.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.animation.Animator

class OnEndAnimatorListener(private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
