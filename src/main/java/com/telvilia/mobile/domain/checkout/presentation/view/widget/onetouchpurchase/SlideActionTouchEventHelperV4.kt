/*
 * Runs the same slide-to-confirm mechanics as the first helper, but listens on a container that
 * wraps the thumb and translates that container. A DOWN that lands to the right of the thumb moves
 * the thumb forward at once. The gap is saved as touchOffset, and a synthetic MOVE is dispatched
 * so progress updates immediately. On release, progress at or above the releaseThreshold given to
 * setup makes completeSlide animate to the end and report completion. Below that threshold,
 * resetSlide animates back. isTouching makes MOVE and UP count only after a DOWN this listener
 * received.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher

class SlideActionTouchEventHelperV4 {

    companion object {
        private const val COMPLETE_SLIDE_ANIMATION_DURATION = 400f
    }

    /**
     * This container is the view that is translated. thumbView is used only for measuring and for
     * the hit test on DOWN.
     */
    private var thumbViewContainer: ViewGroup? = null
    private var thumbView: CardView? = null
    private var backgroundView: View? = null
    private var foregroundView: View? = null
    private var backgroundWidth: Int = 0
    private var foregroundWidth: Int = 0
    private var slideRange: Int = 0
    private var touchDownX: Float = 0.toFloat()
    /**
     * The gap in pixels between the thumb's right edge and a DOWN that landed past it. It is added
     * to every move offset and cleared on UP.
     */
    private var touchOffset: Float = 0.0f
    private var translationRange: Int = 0
    private var translationAnimator: ViewPropertyAnimator? = null
    private var widthAnimator: ValueAnimator? = null
    private var progress: Float = 0.toFloat() // 0.0f ~ 1.0f
    private var isAnimating: Boolean = false
    /**
     * Set on DOWN and cleared on UP. A MOVE or UP while it is false is not handled.
     */
    private var isTouching: Boolean = false
    private var progressListener: ((Float) -> Unit)? = null
    private var stateChangeListener: OneTouchPurchaseOrderActionV4View.OnStateChangeListener? = null

    private var isAllowReset = true
    private var slideAnimationDuration: Long = COMPLETE_SLIDE_ANIMATION_DURATION.toLong()
    /**
     * completeSlide uses this duration, scaled by the fraction of the slide still left.
     */
    private var completeSlideAnimationDuration: Long = COMPLETE_SLIDE_ANIMATION_DURATION.toLong()
    private var completeThreshold = 1.0f // 1.0f

    /**
     * releaseThreshold is captured by the listener and compared against progress on each UP.
     */
    fun setup(thumbViewContainer: ViewGroup, thumbView: CardView, foregroundView: View, backgroundView: View, releaseThreshold: Float) {
        TouchHookDispatcher.setViewOnTouchListener(thumbViewContainer, View.OnTouchListener { view: View, event: MotionEvent ->
            if (isAnimating || !isAllowReset && isComplete()) {
                return@OnTouchListener true
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouching = true
                    if (isComplete()) {
                        return@OnTouchListener false
                    }
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    touchDownX = event.rawX
                    measureSlideRange(false)
                    // The DOWN's raw X is compared with the thumb's x plus its width. Example:
                    // thumb x 0, width 60 and a DOWN at 200 give touchOffset 140.
                    if (touchDownX > thumbView.x + thumbView.width) {
                        touchOffset = touchDownX - thumbView.x - thumbView.width
                        // The obtained event's raw X equals touchDownX, so the MOVE branch
                        // computes an offset of exactly touchOffset. This moves the thumb toward
                        // the finger before any real movement.
                        val motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, touchDownX, thumbView.y, 0)
                        view.dispatchTouchEvent(motionEvent)
                        // Returns the synthetic event to the MotionEvent pool once dispatch is
                        // done.
                        motionEvent.recycle()
                    }
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isTouching) {
                        return@OnTouchListener false
                    }
                    val touchMoveX = event.rawX
                    // touchOffset keeps the progress continuous with the jump made on DOWN.
                    val offset = touchMoveX - touchDownX + touchOffset
                    updateProgressFromOffset(offset)
                    updateThumbTranslation()
                    updateForegroundWidth()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    if (!isTouching) {
                        return@OnTouchListener false
                    }
                    isTouching = false
                    // Cleared so the next gesture does not inherit this one's jump.
                    touchOffset = 0.0f
                    if (!isComplete()) {
                        // Example: with releaseThreshold 0.7, release at progress 0.8 animates the
                        // rest of the way and calls onComplete. Release at 0.5 animates back to
                        // the start.
                        if (progress >= releaseThreshold) {
                            completeSlide(true)
                            stateChangeListener?.onComplete()
                        }
                        else {
                            resetSlide(true)
                        }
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

        this.thumbViewContainer = thumbViewContainer
        this.thumbView = thumbView
        this.backgroundView = backgroundView
        this.foregroundView = foregroundView
    }

    /**
     * Cancels both animators, unregisters the container's touch listener, and drops the container,
     * foreground and background references.
     */
    fun release() {
        translationAnimator?.cancel()
        if (widthAnimator != null) {
            widthAnimator!!.cancel()
            widthAnimator = null
        }
        if (thumbViewContainer != null) {
            TouchHookDispatcher.setViewOnTouchListener(thumbViewContainer, null)
            thumbViewContainer = null

        }
        foregroundView = null
        backgroundView = null
        progressListener = null
    }

    /**
     * Measures again, then moves the container to translation 0 and progress 0. The animation
     * length is proportional to progress, so a reset from 0.5 takes 200 ms.
     */
    fun resetSlide(animate: Boolean) {
        measureSlideRange(false)
        val progress = progress
        val thumbView = thumbView
        val foregroundView = foregroundView
        if (foregroundView != null && thumbView != null) {
            val animationDuration = (progress * slideAnimationDuration).toLong()
            applyState(animate, animationDuration, 0.0f, foregroundView.width, thumbView.width, 0.0f)
        }
    }

    /**
     * Does nothing if already complete. The duration covers only the part of the slide still left:
     * from progress 0.8, that is 400 - 320 = 80 ms. The container moves to translationRange, the
     * width animates toward backgroundWidth, and progress is set to 1.0.
     */
    fun completeSlide(animate: Boolean) {
        if (isComplete()) {
            return
        }
        measureSlideRange(true)
        val progress = progress
        val foregroundView = foregroundView
        if (foregroundView != null) {
            val animationDuration = completeSlideAnimationDuration - (completeSlideAnimationDuration * progress).toLong()
            applyState(animate, animationDuration, translationRange.toFloat(), foregroundView.width, backgroundWidth, 1.0f)
        }
    }

    private fun isComplete(): Boolean {
        return progress == 1.0f
    }

    fun setAnimating(flag: Boolean) {
        isAnimating = flag
    }

    fun setStateChangeListener(stateChangeListener: OneTouchPurchaseOrderActionV4View.OnStateChangeListener?) {
        this.stateChangeListener = stateChangeListener
    }

    /**
     * Same flow as the first helper's applyState, except that the container is the view translated
     * here.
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
            thumbViewContainer?.translationX = thumbTranslationX
            foregroundView?.run { setViewWidth(this, backgroundWidth) }
        }
        updateProgress(finalProgress)
        updateForegroundWidth()
    }

    private fun animateTranslation(duration: Long, translation: Float) {
        if (thumbViewContainer == null) {
            return
        }
        // onAnimationStart sets isAnimating, which blocks touches until the animation ends or is
        // cancelled.
        translationAnimator = thumbViewContainer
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

        // Each animation frame writes the animated integer into the foreground view's layout
        // width.
        widthAnimator = ValueAnimator.ofInt(from, to)
        widthAnimator!!.duration = duration
        widthAnimator!!.interpolator = AccelerateDecelerateInterpolator()
        widthAnimator!!.addUpdateListener { animation -> setViewWidth(view, animation.animatedValue as Int) }
        widthAnimator!!.start()
    }

    /**
     * With isComplete true, translationRange is the track width minus the thumb width. Example:
     * 400 - 60 gives 340. With isComplete false, it is the screen distance from the thumb's right
     * edge to the track's right edge. If any view is null, the previous values stay as they were.
     */
    private fun measureSlideRange(isComplete: Boolean) {
        if (backgroundView == null || thumbView == null || foregroundView == null) {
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
        translationRange = if (isComplete) {
            backgroundWidth - thumbView.width
        } else {
            val backgroundLocation = IntArray(2)
            backgroundView.getLocationOnScreen(backgroundLocation)
            val endOfBackgroundX = backgroundLocation[0] + backgroundView.width
            endOfBackgroundX - endOfThumbX
        }
    }

    private fun updateForegroundWidth() {
        if (foregroundView == null) {
            return
        }
        // The width is the base width plus slideRange scaled by progress. Example: 80 + 320 × 0.5
        // = 240.
        val foregroundWidth = foregroundWidth + (slideRange * progress).toInt()
        setViewWidth(foregroundView as View, foregroundWidth)
    }

    private fun setViewWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    private fun updateThumbTranslation() {
        if (thumbViewContainer == null) {
            return
        }
        // The container moves, carrying the thumb with it.
        thumbViewContainer!!.translationX = translationRange * progress
    }

    private fun updateProgressFromOffset(offset: Float) {
        // A zero range gives progress 0 instead of a division by zero.
        val progress = if (translationRange != 0) offset / translationRange else 0f
        updateProgress(progress)
    }

    /**
     * Clamps the value into 0..1. It notifies onIdle at or below 0, onInProgress with the
     * unclamped value in between, and onComplete at the threshold only when reset is not allowed.
     * It then stores the value and passes it to progressListener.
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
