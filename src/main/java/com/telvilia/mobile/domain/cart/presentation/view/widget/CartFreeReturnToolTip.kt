/*
 * Extends SpannedTooltipView with instant show and hide plus animated fades. Each fade is a lazily
 * built FadeAnimation that drives the view's ViewPropertyAnimator to a target alpha and switches
 * visibility through its start and end callbacks. Fading in makes the view visible; fading out
 * also sets it gone when it ends. Detaching from the window cancels both fades.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.telvilia.mobile.commonui.widget.SpannedTooltipView

class CartFreeReturnToolTip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SpannedTooltipView(context, attrs, defStyle) {

    /** Duration of the fades; read once when each fade animation is first created. */
    var fadingDurationInMilliseconds: Long = 1000

    /**
     * Sets alpha and visibility directly and does not touch either fade animation.
     */
    fun hide() {
        alpha = 0.0f
        visibility = View.GONE
    }

    /**
     * Animates alpha up to 1 from whatever alpha the view has now, so a view hidden with hide()
     * fades in from 0.
     */
    private val fadeInAnimation: FadeAnimation by lazy {
        FadeAnimation(
            this,
            { it.visibility = View.VISIBLE },
            { /* The view stays visible. */ },
            fadingDurationInMilliseconds,
            1.0f
        )
    }

    /**
     * Makes the view visible at the start so the fade is drawn, then gone once alpha reaches 0,
     * which takes it out of layout.
     */
    private val fadeOutAnimation: FadeAnimation by lazy {
        FadeAnimation(
            this,
            { it.visibility = View.VISIBLE },
            { it.visibility = View.GONE },
            fadingDurationInMilliseconds,
            0.0f
        )
    }

    /** Fades in this view. */
    fun fadeIn() = fadeInAnimation.start()

    /** Fades out this view. */
    fun fadeOut() = fadeOutAnimation.start()

    override fun onDetachedFromWindow() {
        // Reading the lazy properties here creates both animations if needed; cancel on one that
        // never started does nothing because its running flag is false.
        fadeInAnimation.cancel()
        fadeOutAnimation.cancel()
        super.onDetachedFromWindow()
    }

    fun show() {
        alpha = 1.0f
        visibility = View.VISIBLE
    }

    /** A customized fading animation. */
    class FadeAnimation(
        val view: View,
        val onAnimationStart: (View) -> Unit,
        val onAnimationEnd: (View) -> Unit,
        private val durationMillis: Long,
        private val targetAlpha: Float
    ) {

        /**
         * Set by the animator's start callback and cleared by its end callback, not by start()
         * itself.
         */
        private var running: Boolean = false
        private var animator: ViewPropertyAnimator? = null

        /** Cancels the [animator] IF it's running. */
        fun cancel() {
            if (running) {
                animator?.cancel()
            }
        }

        /** Starts the [animator]. */
        fun start() {
            // While running is set, further starts are ignored, so repeated fade calls do not
            // restart the fade.
            if (!running) {
                // view.animate() returns the view's single ViewPropertyAnimator, which both fades
                // share; setListener replaces whatever listener the other fade installed.
                animator = view.animate().apply {
                    alpha(targetAlpha)
                    duration = durationMillis
                    interpolator = AccelerateDecelerateInterpolator()
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            this@FadeAnimation.onAnimationEnd(view) // Call end action.
                            running = false
                        }

                        override fun onAnimationStart(animation: Animator) {
                            running = true
                            this@FadeAnimation.onAnimationStart(view) // Call start action.
                            super.onAnimationStart(animation)
                        }
                    })
                }
            }
        }
    }
}
