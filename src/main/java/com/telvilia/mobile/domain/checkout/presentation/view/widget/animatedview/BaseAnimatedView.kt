/*
 * Base class for checkout views that animate themselves in three ways: fading alpha, changing
 * layout height and changing translationY. Every animation first cancels any running view-property
 * animation and the stored heightAnimator, so only the newest one drives the view. Subclasses set
 * originalHeight, which is the value that slides return to. Before a slide actually runs,
 * slideStateListener is told its direction. Durations drop from 300 ms to 100 ms while the
 * CheckoutABTest purchase-CTA check is on.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest
import com.telvilia.mobile.foundation.util.view.dpToPixels

abstract class BaseAnimatedView : LinearLayout {

    /**
     * Receives true for SLIDE_UP and false for SLIDE_DOWN.
     */
    interface OnSlideStateListener {
        fun onSlideState(isSlidingUp: Boolean)
    }

    /**
     * Stays -1 until a subclass records a measured value, and slides toward it use that value
     * directly as a pixel target.
     */
    protected var originalHeight = -1
    /**
     * Holds the direction of the running translation animation. It is set when the animation
     * starts and cleared when it ends, and applyTranslationAnimation uses it to ignore a repeated
     * request.
     */
    private var animationType: AnimationType? = null

    /**
     * Holds the latest height or translation animator so that the next request, or a subclass on
     * detach, can cancel it.
     */
    protected var heightAnimator: ValueAnimator? = null
    var slideStateListener: OnSlideStateListener? = null

    /**
     * The view starts at full width and content height, and the height animation later overwrites
     * that height through layoutParams.height.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * When isHide is true the view fades to alpha 0, otherwise to alpha 1. The optional action
     * runs through withEndAction, which ViewPropertyAnimator skips if the fade is cancelled.
     */
    protected fun applyAlphaChangeAnimation(isHide: Boolean, action: (() -> Unit)? = null) {
        val duration = if (CheckoutABTest.isUiImprovePurchaseCta()) {
            CATEGORY_DURATION
        } else {
            DURATION
        }
        val targetAlpha = if (isHide) {
            ALPHA_START
        } else {
            ALPHA_END
        }
        cancelAnimations()
        this.animate()
            .alpha(targetAlpha)
            .setDuration(duration)
            .withEndAction { runEndAction(action) }
            .start()
    }

    /**
     * SLIDE_DOWN animates the layout height from its current value to targetDpHeight converted to
     * pixels, and SLIDE_UP animates it back to originalHeight. For example, with originalHeight
     * 240 and a current height of 0, SLIDE_UP runs from 0 to 240 px. doEndAction is invoked from
     * onAnimationEnd.
     */
    protected fun applySlideAnimation(
        animType: AnimationType,
        targetDpHeight: Int = 0,
        doEndAction: (() -> Unit)? = null
    ) {
        slideStateListener?.onSlideState(animType == AnimationType.SLIDE_UP)
        cancelAnimations()
        val targetPxHeight =
            if (animType == AnimationType.SLIDE_DOWN) targetDpHeight.dpToPixels(context)
            else originalHeight

        val duration = if (CheckoutABTest.isUiImprovePurchaseCta()) {
            CATEGORY_DURATION
        } else {
            DURATION
        }
        // The animation starts from the current height, so a slide interrupted midway continues
        // from where the previous one stopped.
        val animator = ValueAnimator.ofInt(height, targetPxHeight)
        animator.apply {
            setDuration(duration)
            interpolator = EaseOutCubicInterpolator()
            addUpdateListener {
                updateHeight(
                    view = this@BaseAnimatedView,
                    animation = it
                )
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { doEndAction?.invoke() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        heightAnimator = animator
    }

    /**
     * Slides by translationY instead of height. SLIDE_UP moves the view to viewHeight dp converted
     * to pixels, and SLIDE_DOWN moves it back to originalHeight. In this method the local value
     * named height is the current translation offset, not the view height.
     */
    protected fun applyTranslationAnimation(
        animType: AnimationType,
        viewHeight: Int,
        doEndAction: (() -> Unit)?
    ) {
        // A request for the direction that is already running is ignored, so repeated calls do not
        // restart the animation.
        if (animationType == animType) return
        val targetHeightPx =
            if (animType == AnimationType.SLIDE_UP) viewHeight.dpToPixels(context)
            else originalHeight

        val height = translationY.toInt()
        // Nothing happens when the view is already at the target, for example translationY 0 with
        // a target of 0. In that case the listener is not notified and running animations are not
        // cancelled.
        if (targetHeightPx == height) return
        cancelAnimations()

        slideStateListener?.onSlideState(animType == AnimationType.SLIDE_UP)

        val duration = if (CheckoutABTest.isUiImprovePurchaseCta()) {
            CATEGORY_DURATION
        } else {
            DURATION
        }
        val animator = ValueAnimator.ofInt(height, targetHeightPx)
        animator.apply {
            setDuration(duration)
            interpolator = EaseOutCubicInterpolator()
            addUpdateListener {
                updateTranslationY(
                    view = this@BaseAnimatedView,
                    animation = it
                )
            }
            // animationType is set on start and cleared on end, and the guard at the top of this
            // method checks it.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setCurrentAnimationType(view = this@BaseAnimatedView, type = animType)
                }

                override fun onAnimationEnd(animation: Animator) {
                    doEndAction?.invoke()
                    setCurrentAnimationType(view = this@BaseAnimatedView, type = null)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        // The animator is stored in the same field as slide animators, so cancelAnimations stops
        // either kind.
        heightAnimator = animator
    }

    private fun runEndAction(endAction: (() -> Unit)?) {
        endAction?.invoke()
    }

    private fun cancelAnimations() {
        animate().cancel()
        heightAnimator?.cancel()
    }

    /**
     * Writes the animated pixel value into layoutParams.height and then requests layout, so the
     * new height takes effect on each frame.
     */
    private fun updateHeight(
        view: BaseAnimatedView,
        animation: ValueAnimator
    ) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }

    private fun updateTranslationY(
        view: BaseAnimatedView,
        animation: ValueAnimator
    ) {
        view.translationY = (animation.animatedValue as Int).toFloat()
    }

    private fun setCurrentAnimationType(
        view: BaseAnimatedView,
        type: AnimationType?
    ) {
        view.animationType = type
    }

    /**
     * Ease-out cubic: f(t) = (t−1)³ + 1, which gives f(0)=0, f(0.5)=0.875 and f(1)=1. Most of the
     * movement therefore happens early in the animation.
     */
    protected class EaseOutCubicInterpolator : TimeInterpolator {
        override fun getInterpolation(t: Float): Float {
            return Math.pow((t - 1).toDouble(), 3.0).toFloat() + 1
        }
    }

    enum class AnimationType {
        SLIDE_DOWN,
        SLIDE_UP
    }

    companion object {
        private const val DURATION = 300L
        private const val CATEGORY_DURATION = 100L
        private const val ALPHA_START = 0.0f
        private const val ALPHA_END = 1.0f
    }
}
