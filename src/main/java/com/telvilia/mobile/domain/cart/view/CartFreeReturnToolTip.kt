/*
 * Implements a tooltip that either fades in and out or appears and disappears at once. Each fade
 * direction is a lazily built FadeAnimation that drives the view's property animator toward a
 * target alpha. It makes the view VISIBLE when the animation starts, and the fade-out also sets it
 * to GONE at the end. Both animations are cancelled when the view leaves the window.
 */
package com.telvilia.mobile.domain.cart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.telvilia.mobile.commonui.widget.SpannedTooltipView

class CartFreeReturnToolTip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpannedTooltipView(context, attrs, defStyleAttr) {

    /**
     * This value is read only when each lazy animation is first built, so changing it after the
     * first fadeIn or fadeOut does not affect that direction.
     */
    var fadingDurationInMilliseconds: Long = 1000

    private val fadeInAnimation by lazy {
        FadeAnimation(this,
            onAnimationStart = { it.visibility = View.VISIBLE },
            onAnimationEnd = {},
            duration = fadingDurationInMilliseconds,
            targetAlpha = 1f)
    }
    private val fadeOutAnimation by lazy {
        FadeAnimation(this,
            onAnimationStart = { it.visibility = View.VISIBLE },
            onAnimationEnd = { it.visibility = View.GONE },
            duration = fadingDurationInMilliseconds,
            targetAlpha = 0f)
    }

    fun fadeIn() {
        fadeInAnimation.start()
    }

    fun fadeOut() {
        fadeOutAnimation.start()
    }

    /**
     * Setting alpha as well as visibility gives later fades a known starting point; for example,
     * after hide(), fadeIn animates alpha from 0 to 1.
     */
    fun hide() {
        alpha = 0f
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        fadeInAnimation.cancel()
        fadeOutAnimation.cancel()

        super.onDetachedFromWindow()
    }

    fun show() {
        alpha = 1f
        visibility = View.VISIBLE
    }

    class FadeAnimation(
        val view: View, val onAnimationStart: (View) -> Unit,
        val onAnimationEnd: (View) -> Unit, private val duration: Long,
        private val targetAlpha: Float) {

        private var animator: ViewPropertyAnimator? = null
        /**
         * Becomes true only in the animator's start callback, not in start(). Until that callback
         * runs, a second start() builds a new animator, and cancel() does nothing.
         */
        private var isRunning = false

        fun cancel() {
            if (isRunning) {
                animator?.cancel()
            }
        }

        fun start() {
            if (!isRunning) {
                animator = view.animate().alpha(targetAlpha).setDuration(duration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator?) {
                            isRunning = true
                            onAnimationStart(view)
                            super.onAnimationStart(animation)
                        }

                        // Animator.cancel() also leads to onAnimationEnd, so a fade-out cancelled
                        // on detach still leaves the view GONE.
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            onAnimationEnd(view)
                            isRunning = false
                        }
                    })
            }
        }
    }
}
