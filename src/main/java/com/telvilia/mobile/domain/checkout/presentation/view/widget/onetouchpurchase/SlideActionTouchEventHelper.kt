/*
 * Drives a slide-to-confirm control. The user drags a thumb to the right across a background track
 * while a foreground view grows wider behind it. The touch listener on the thumb turns the
 * finger's horizontal offset into a progress value clamped to 0..1. Progress then sets the thumb's
 * translation and the foreground width, and it notifies the OnStateChangeListener with idle,
 * in-progress or complete. Letting go before progress reaches 1 animates everything back to the
 * start. setup must run before any touch can be handled. While isAnimating is true, touches are
 * swallowed. release cancels the animators and drops the view references, after which the null
 * checks make every update a no-op.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher

class SlideActionTouchEventHelper {

    companion object {
        /**
         * Read as milliseconds. The return animation scales it by the current progress, so at
         * progress 0.5 the slide back takes 200 ms.
         */
        private const val COMPLETE_SLIDE_ANIMATION_DURATION = 400f
    }

    private var thumbView: CardView? = null
    private var backgroundView: View? = null
    private var foregroundView: View? = null
    /**
     * backgroundWidth, foregroundWidth and slideRange are snapshots taken by measureSlideRange.
     * slideRange is the extra width the foreground gains at progress 1.
     */
    private var backgroundWidth: Int = 0
    private var foregroundWidth: Int = 0
    private var slideRange: Int = 0
    /**
     * Raw screen X of the last ACTION_DOWN. Each move offset is measured from this point.
     */
    private var touchDownX: Float = 0.toFloat()
    /**
     * Screen distance from the thumb's right edge to the track's right edge at measure time. The
     * thumb is translated by this much at progress 1.
     */
    private var translationRange: Int = 0
    private var translationAnimator: ViewPropertyAnimator? = null
    private var widthAnimator: ValueAnimator? = null
    private var progress: Float = 0.toFloat() // 0.0f ~ 1.0f
    private var isAnimating: Boolean = false
    private var progressListener: ((Float) -> Unit)? = null
    private var stateChangeListener: OneTouchPurchaseOrderActionView.OnStateChangeListener? = null

    /**
     * When true, completion is reported on ACTION_UP. When false, it is reported as soon as
     * progress reaches the threshold, and touches are swallowed once complete.
     */
    private var isAllowReset = true
    private var slideAnimationDuration: Long = COMPLETE_SLIDE_ANIMATION_DURATION.toLong()
    private var completeSlideAnimationDuration: Long = COMPLETE_SLIDE_ANIMATION_DURATION.toLong()
    /**
     * Any progress at or above this value is clamped to exactly 1.0.
     */
    private var completeThreshold = 1.0f // 1.0f

    fun setup(thumbView: CardView, foregroundView: View, backgroundView: View) {
        TouchHookDispatcher.setViewOnTouchListener(thumbView, View.OnTouchListener { view: View, event: MotionEvent ->
            if (isAnimating || !isAllowReset && isComplete()) {
                return@OnTouchListener true
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Once complete, the listener does not accept a new gesture and returns false.
                    if (isComplete()) {
                        return@OnTouchListener false
                    }

                    // Stops an enclosing parent, such as a scroll container, from taking over the
                    // horizontal drag.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    touchDownX = event.rawX
                    // Measuring again on every DOWN keeps the ranges in step with the current
                    // layout.
                    measureSlideRange()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val touchMoveX = event.rawX
                    // Example: translationRange 300 and a 150 px move to the right give progress
                    // 0.5 and thumb translationX 150, and the foreground widens by half of
                    // slideRange. Any move to the left clamps progress to 0.
                    val offset = touchMoveX - touchDownX
                    updateProgressFromOffset(offset)
                    updateThumbTranslation()
                    updateForegroundWidth()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    if (!isComplete()) {
                        // Releasing short of complete runs the animated return to the start.
                        resetSlide(true)
                    } else if (isAllowReset) {
                        stateChangeListener?.onComplete()
                    }
                    // Called on every handled UP so the view's click and accessibility handling
                    // still run.
                    view.performClick()
                    true
                }
                else -> false
            }
        })

        // The references are stored after the listener is registered. The listener reads them only
        // through the helper methods it calls later.
        this.thumbView = thumbView
        this.backgroundView = backgroundView
        this.foregroundView = foregroundView
    }

    /**
     * The null checks in the update methods turn later calls on this helper into no-ops.
     */
    fun release() {
        translationAnimator?.cancel()
        if (widthAnimator != null) {
            widthAnimator!!.cancel()
            widthAnimator = null
        }
        if (thumbView != null) {
            TouchHookDispatcher.setViewOnTouchListener(thumbView, null)
            thumbView = null
        }
        foregroundView = null
        backgroundView = null
        progressListener = null
    }

    /**
     * Measures again, then moves the thumb to translation 0 and progress 0. The animation length
     * is proportional to the current progress, so a reset from progress 0 takes 0 ms. Pass false
     * to jump straight to the start.
     */
    fun resetSlide(animate: Boolean) {
        measureSlideRange()
        val progress = progress
        val thumbView = thumbView
        val foregroundView = foregroundView
        if (foregroundView != null && thumbView != null) {
            val animationDuration = (progress * slideAnimationDuration).toLong()
            applyState(animate, animationDuration, 0.0f, foregroundView.width, thumbView.width, 0.0f)
        }
    }

    /**
     * The exact comparison is reliable because updateProgress stores exactly 1.0 whenever the
     * threshold is reached.
     */
    private fun isComplete(): Boolean {
        return progress == 1.0f
    }

    fun setAnimating(flag: Boolean) {
        isAnimating = flag
    }

    fun setStateChangeListener(stateChangeListener: OneTouchPurchaseOrderActionView.OnStateChangeListener?) {
        this.stateChangeListener = stateChangeListener
    }

    /**
     * With animate true, the thumb's translation and the foreground width run as two animations of
     * the same length. The width animates from the foregroundWidth argument to the backgroundWidth
     * argument. With animate false, both values are set at once. Either way, progress is then
     * stored and the foreground width is recomputed from the measured base width.
     */
    private fun applyState(
            animate: Boolean,
            animationDuration: Long,
            thumbTranslationX: Float,
            foregroundWidth: Int,
            backgroundWidth: Int,
            finalProgress: Float
    ) {
        if (animate) {
            animateTranslation(animationDuration, thumbTranslationX)
            animateWidth(animationDuration, foregroundWidth, backgroundWidth)
        } else {
            thumbView?.translationX = thumbTranslationX
            foregroundView?.run { setViewWidth(this, backgroundWidth) }
        }
        updateProgress(finalProgress)
        updateForegroundWidth()
    }

    private fun animateTranslation(duration: Long, translation: Float) {
        if (thumbView == null) {
            return
        }
        // onAnimationStart sets isAnimating, which blocks touches until the animation ends or is
        // cancelled.
        translationAnimator = thumbView
                ?.animate()
                ?.translationX(translation)
                ?.setDuration(duration)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        setAnimating(false)
                        translationAnimator = null
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        translationAnimator = null
                        setAnimating(false)
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        setAnimating(true)
                    }
                })
        translationAnimator?.start()
    }

    private fun animateWidth(duration: Long, from: Int, to: Int) {
        if (foregroundView == null) {
            return
        }
        val view: View = foregroundView!!

        // Each animation frame writes the animated integer into the view's layout width.
        widthAnimator = ValueAnimator.ofInt(from, to)
        widthAnimator!!.duration = duration
        widthAnimator!!.interpolator = AccelerateDecelerateInterpolator()
        widthAnimator!!.addUpdateListener { animation -> setViewWidth(view, animation.animatedValue as Int) }
        widthAnimator!!.start()
    }

    /**
     * Both end positions come from screen coordinates, so translationRange does not depend on how
     * the views are nested. Example: thumb at screen x 20 with width 60 ends at 80, and a track at
     * 0 with width 400 ends at 400, so translationRange is 320. If any view is null, the previous
     * values stay as they were.
     */
    private fun measureSlideRange() {
        if (thumbView == null || backgroundView == null || foregroundView == null) {
            return
        }
        val thumbView: View = thumbView!!
        val backgroundView: View = backgroundView!!
        val foregroundView: View = foregroundView!!

        backgroundWidth = backgroundView.width
        foregroundWidth = foregroundView.width
        slideRange = backgroundWidth - foregroundWidth
        val thumbLocation = IntArray(2)
        thumbView.getLocationOnScreen(thumbLocation)
        val endOfThumbX = thumbLocation[0] + thumbView.width
        val backgroundLocation = IntArray(2)
        backgroundView.getLocationOnScreen(backgroundLocation)
        val endOfBackgroundX = backgroundLocation[0] + backgroundView.width
        translationRange = endOfBackgroundX - endOfThumbX
    }

    private fun updateForegroundWidth() {
        if (foregroundView == null) {
            return
        }
        // Example: base width 80, slideRange 320 and progress 0.25 give a width of 80 + 80 = 160.
        val foregroundWidth = foregroundWidth + (slideRange * progress).toInt()
        setViewWidth(foregroundView as View, foregroundWidth)
    }

    private fun setViewWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        // Assigning layoutParams back to the view triggers a new layout with the new width.
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    private fun updateThumbTranslation() {
        if (thumbView == null) {
            return
        }
        thumbView!!.translationX = translationRange * progress
    }

    private fun updateProgressFromOffset(offset: Float) {
        // A zero range, for example before any measurement, gives progress 0 instead of a division
        // by zero.
        val progress = if (translationRange != 0) offset / translationRange else 0f
        updateProgress(progress)
    }

    /**
     * Clamps the value into 0..1 and reports the state that matches it. onIdle fires on every
     * update at or below 0. onInProgress receives the unclamped value. onComplete fires here only
     * when reset is not allowed. The stored value is then passed to progressListener.
     */
    private fun updateProgress(value: Float) {
        var progress = value
        if (progress <= 0.0f) {
            stateChangeListener?.onIdle()
            progress = 0.0f
        } else if (progress >= completeThreshold) {
            if (!isAllowReset) {
                stateChangeListener?.onComplete()
            }
            progress = 1.0f
        } else {
            stateChangeListener?.onInProgress(progress)
        }

        this.progress = progress
        progressListener?.invoke(this.progress)
    }
}
