/*
 * Replaces the base bar's show and dismiss handling with its own main-thread handler and its own
 * animations. SnackbarManager callbacks post MSG_SHOW or MSG_DISMISS messages to mHandler, which
 * calls showView or hideMyView on the bar carried in the message. Showing runs animateViewIn,
 * which slides the view up from its own height while fading it in, then calls onViewShown. Hiding
 * slides the view down by its height, then calls onViewHidden with the dismiss event. The
 * animators are built on first use and reused for later shows and hides.
 */
package com.google.android.material.snackbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Custom subclass of [BaseTransientBottomBar] to support Nudging behavior and a specific
 * Material-animation curve
 */
open class NudgingTransientBottomBar<B : NudgingTransientBottomBar<B>>(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback,
    ) : BaseTransientBottomBar<B>(parent, content, contentViewCallback) {
    @SuppressLint("VisibleForTests")
    private var mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // Returning true marks the message as handled; the safe cast skips any object that is
            // not a bar of this type.
            MSG_SHOW -> {
                (msg.obj as? NudgingTransientBottomBar<*>)?.showView()
                true
            }
            MSG_DISMISS -> {
                (msg.obj as? NudgingTransientBottomBar<*>)?.hideMyView(msg.arg1)
                true
            }
            else -> false
        }
    })

    private var inTranslateAnimator: ObjectAnimator? = null
    private var inAlphaAnimator: ObjectAnimator? = null
    private var outTranslateAnimator: ObjectAnimator? = null
    private var inAnimatorSet = AnimatorSet()

    init {
        // replace the super class's managerCallback so show and dismiss go through mHandler
        @SuppressLint("VisibleForTests")
        managerCallback = object : SnackbarManager.Callback {
            override fun show() {
                // The labelled this@ puts the bar, not the callback object, into the message for
                // the handler to cast.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW, this@NudgingTransientBottomBar))
            }
            override fun dismiss(event: Int) {
                mHandler.sendMessage(mHandler.obtainMessage(
                    MSG_DISMISS,
                    event,
                    0,
                    this@NudgingTransientBottomBar))
            }
        }
    }

    /**
     * Do custom animations and handling for the view of this Snackbar
     *
     * @param event What event caused the Snackbar to be hidden
     */
    private fun animateViewOut(event: Int) {
        // Cancelling first stops a slide that is still running before the same animator is started
        // again.
        outTranslateAnimator?.cancel()

        if (outTranslateAnimator == null) {
            outTranslateAnimator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                0f,
                view.height.toFloat()
            ).apply {
                // Both y control points are 0, so the slide starts slowly and speeds up toward the
                // end.
                interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
                duration = 200L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    // The view is reported hidden only after the slide finishes, so the base class
                    // cleans up once the view is off screen.
                    override fun onAnimationEnd(animation: Animator) {
                        onViewHidden(event)
                    }
                })
            }
        }

        outTranslateAnimator?.start()
    }

    // Animates the view out when animations are enabled and it is visible, otherwise hides it at once
    private fun hideMyView(event: Int) {
        if (
            shouldAnimate() &&
            view.visibility == View.VISIBLE
        ) {
            animateViewOut(event)
        } else {
            onViewHidden(event)
        }
    }

    override fun animateViewIn() {
        // The work is posted to run after layout, so view.height has a measured value to use as
        // the start offset.
        view.post {
            view.visibility = View.VISIBLE
            view.translationY = 0f
            // Alpha stays at 0 until the fade starts after its 30 ms delay, when it jumps to 0.35.
            view.alpha = 0f

            inAnimatorSet.cancel()

            // The set's listener is added only in this branch, so later shows reuse the set
            // without adding another listener.
            if (inTranslateAnimator == null || inAlphaAnimator == null) {
                inTranslateAnimator = ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    view.height.toFloat(),
                    0f
                ).apply {
                    // A y control point of 1.3 makes the slide pass its end value slightly and
                    // then settle back to 0.
                    interpolator = PathInterpolatorCompat.create(0.10f, 1.3f, 0.45f, 1f)
                    duration = 260L
                }

                inAlphaAnimator= ObjectAnimator.ofFloat(
                    view,
                    "alpha",
                    0.35f,
                    1f
                ).apply {
                    // With the delay, the fade runs from 30 ms to 100 ms, well within the 260 ms
                    // slide.
                    duration = 70L
                    startDelay = 30L
                }

                inAnimatorSet.playTogether(inTranslateAnimator, inAlphaAnimator)
                inAnimatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onViewShown()
                    }
                })
            }
            inAnimatorSet.start()
        }
    }
}
