/*
 * Turns horizontal drags on a thumb card into a 0..1 slide progress, moving the thumb and widening
 * a foreground view to match, and reports reset, progress and completion to a state listener and a
 * progress callback. Views must be passed to attachViews before touches do anything. Each drag
 * re-measures the widths on ACTION_DOWN, turns every ACTION_MOVE into a clamped progress through
 * setProgress, and then redraws the thumb and foreground from that value. On ACTION_UP an
 * unfinished slide animates back to zero through moveToEnd, and detachViews cancels the animators
 * and drops the view references.
 */
package com.telvilia.mobile.domain.order.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView

internal class SlideActionTouchEventHelper {
    private var thumbView: CardView? = null
    private var backgroundView: View? = null  // 스와이프 가능한 배경
    private var foregroundView: View? = null
    private var backgroundWidth = 0  // 스와이프 가능한 전체
    private var foregroundWidth = 0  // foreground 초기 길이
    /**
     * Extra width the foreground can gain, background width minus foreground width, measured on
     * each ACTION_DOWN.
     */
    private var slideRange = 0
    private var touchStartX = 0f
    private var maxTranslation = 0 // 밀어야하는 최대 길이
    private var thumbAnimator: ViewPropertyAnimator? = null
    /**
     * Kept only so detachViews can cancel a running width animation; it is not cleared when the
     * animation ends.
     */
    private var foregroundAnimator: ValueAnimator? = null
    private var progress = 0f // 스와이프 진행률 - 최소 0f - 최대 1f

    /**
     * Set by the thumb animation listener; while true every touch on the thumb is consumed and
     * ignored.
     */
    private var animating = false
    private var progressAction: ((Float) -> Unit)? = null

    private var stateListener: SlideActionView.OnStateChangeListener? = null
    /**
     * When true, onComplete fires only on ACTION_UP after reaching the trigger, and the thumb can
     * still be dragged back while completed; when false it fires during the move and later touches
     * are ignored.
     */
    private var completeOnlyActionUp = true
    /**
     * Duration for returning from full progress; moveToEnd scales it by the current progress.
     */
    private var duration = 400L
    private var settleDuration = 400L
    /**
     * Clamped to 0.01..1 by setTriggerPosition; any progress at or above it snaps to 1.
     */
    private var triggerPosition = 1f // 스와이프에 의해 상태가 변경되기 시작하는 진행률

    fun attachViews(
        thumbView: CardView,
        foregroundView: View,
        backgroundView: View
    ) {
        // Returns true (consumes) while animating, or while completed when completeOnlyActionUp is
        // false, so those gestures are swallowed without moving anything.
        thumbView.setOnTouchListener { view: View, event: MotionEvent ->
            if (!isAnimating()) {
                // completeOnActionUp인 경우 완료 상태에서도 터치이벤트 수신할 수 있게
                if (isCompleteOnlyActionUp() || !isCompleted()
                ) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // 터치 시작
                            if (isCompleted()) {
                                // Declining ACTION_DOWN here means this gesture's later events are
                                // not delivered to this listener.
                                return@setOnTouchListener false
                            }
                            touchStartX = event.rawX
                            // Widths are re-read on every press, so layout changes between
                            // gestures are picked up before any movement is computed.
                            measureWidths()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // 썸이 이동
                            // delta : 실제 스와이프된 길이
                            val deltaX = event.rawX - touchStartX
                            // Distance is measured from the press point, not the previous event:
                            // with maxTranslation 500, a finger 250px to the right gives progress
                            // 0.5.
                            applyMovement(deltaX)
                            // 이동 거리 적용
                            updateThumbTranslation()
                            updateForegroundWidth()
                        }

                        MotionEvent.ACTION_UP -> {
                            // 스와이프 끝
                            // 진행률이 1이 아닌 경우 처음 위치로 되돌리는 애니메이션 수행
                            if (!isCompleted()) {
                                // Animates the thumb back to translation 0 and the foreground back
                                // to the thumb's width; progress drops to 0 at once.
                                moveToEnd(true)
                            } else if (isCompleteOnlyActionUp()) {
                                // Only path that reports completion in completeOnlyActionUp mode,
                                // and only if the finger is lifted while progress is still 1.
                                getStateListener()?.onComplete()
                            }
                            view.performClick()
                        }

                        else -> return@setOnTouchListener false
                    }
                }
            }
            true
        }
        this.thumbView = thumbView
        this.backgroundView = backgroundView
        this.foregroundView = foregroundView
    }

    /**
     * The state listener is kept, so a later attachViews reuses it. Cancelling the thumb animator
     * also fires its cancel callback, which clears the animating flag.
     */
    fun detachViews() {
        thumbAnimator?.cancel()
        foregroundAnimator?.run {
            cancel()
            foregroundAnimator = null
        }
        thumbView?.run {
            setOnTouchListener(null)
            thumbView = null
        }
        foregroundView = null
        backgroundView = null
        progressAction = null
    }

    private fun animateForegroundWidth(
        duration: Long,
        foregroundBeginWidth: Int,
        foregroundEndWidth: Int
    ) {
        val foregroundView = foregroundView ?: return
        val valueAnimator =
            ValueAnimator.ofInt(
                foregroundBeginWidth,
                foregroundEndWidth
            )
        valueAnimator.setDuration(duration)
        valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        // Reapplies the layout width on every frame, which triggers a relayout each time.
        valueAnimator.addUpdateListener { animation ->
            setViewWidth(
                foregroundView,
                animation.animatedValue as Int
            )
        }
        valueAnimator.start()
        foregroundAnimator = valueAnimator
    }

    private fun animateThumbTranslation(duration: Long, thumbEndX: Float) {
        val animator = thumbView?.animate() ?: return
        animator.translationX(thumbEndX)
        animator.setDuration(duration)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // The flag is set from the animator's callbacks, so it starts blocking touches
                // only once the animation actually starts.
                setAnimating(true)
            }

            override fun onAnimationEnd(animation: Animator?) {
                thumbAnimator = null
                setAnimating(false)
            }

            override fun onAnimationCancel(animation: Animator?) {
                thumbAnimator = null
                setAnimating(false)
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        animator.start()
        thumbAnimator = animator
    }

    fun isCompleteOnlyActionUp(): Boolean {
        return completeOnlyActionUp
    }
    private fun applyMovement(movedPosition: Float) {
        // Guards a zero width before the first measurement; a negative delta gives a negative
        // value that setProgress clamps to 0.
        val progress: Float = if (maxTranslation != 0) movedPosition / maxTranslation else 0f
        setProgress(progress)
    }

    private fun isCompleted(): Boolean {
        // Exact comparison is reliable because setProgress stores exactly 1f for every value at or
        // above the trigger.
        return progress == 1f
    }

    /**
     * Listener callbacks fire on every call, so onReset or onProgressChanged repeats for each move
     * event in those ranges. Example with trigger 0.8: 0.85 snaps to 1 and completes, while -0.2
     * becomes 0 and resets.
     */
    private fun setProgress(_progress: Float) {
        var progress : Float = _progress
        when {
            progress <= 0f -> {
                progress = 0f
                getStateListener()?.onReset()
            }
            progress >= triggerPosition -> {
                progress = 1f
                if (!isCompleteOnlyActionUp()) {
                    getStateListener()?.onComplete()
                }
            }
            else -> {
                getStateListener()?.onProgressChanged(progress)
            }
        }
        this.progress = progress
        progressAction?.invoke(progress)
    }

    private fun setViewWidth(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
        // Reassigning the params, not just mutating them, is what makes the view request a new
        // layout.
        view.layoutParams = params
    }

    private fun updateForegroundWidth() {
        val foregroundView = foregroundView ?: return
        setViewWidth(
            foregroundView,
            foregroundWidth + (slideRange * progress).toInt()
        )
    }

    private fun updateThumbTranslation() {
        thumbView?.setTranslationX((maxTranslation * progress))
    }

    /**
     * Progress is applied immediately even when animating, so listeners see the final state before
     * the views finish moving.
     */
    private fun applyPosition(
        animate: Boolean,
        animationDuration: Long,
        thumbEndX: Float,
        foregroundBeginWidth: Int,
        foregroundEndWidth: Int,
        progress: Float
    ) {
        if (animate) {
            animateThumbTranslation(animationDuration, thumbEndX)
            animateForegroundWidth(
                animationDuration,
                foregroundBeginWidth,
                foregroundEndWidth
            )
        } else {
            thumbView?.setTranslationX(thumbEndX)
            foregroundView?.let { setViewWidth(it, foregroundEndWidth) }
        }
        setProgress(progress)
    }

    private fun measureWidths() {
        val thumbView = thumbView ?: return
        val backgroundView = backgroundView ?: return
        val foregroundView = foregroundView ?: return
        backgroundWidth = backgroundView.width
        foregroundWidth = foregroundView.width
        // Example: a 600px background and a 100px foreground give a slideRange of 500.
        slideRange = backgroundWidth - foregroundWidth
        val thumbLocations = IntArray(2)
        thumbView.getLocationOnScreen(thumbLocations)
        val thumbViewRight = thumbLocations[0] + thumbView.width
        val backgroundLocations = IntArray(2)
        backgroundView.getLocationOnScreen(backgroundLocations)
        // Right edge of the background minus right edge of the thumb on screen: a background at x
        // 40 and 600 wide ends at 640, and a thumb ending at 140 gives 500.
        maxTranslation = backgroundLocations[0] + backgroundView.width - thumbViewRight
    }

    fun getStateListener(): SlideActionView.OnStateChangeListener? {
        return stateListener
    }

    fun isAnimating(): Boolean {
        return animating
    }

    fun moveToEnd(animate: Boolean) {
        measureWidths()
        // Shorter for smaller progress: at 0.5 the return takes 200ms, and at 0 it takes 0ms.
        val animationDuration =
            (duration * progress).toLong()
        val foregroundView = foregroundView ?: return
        val foregroundBeginWidth = foregroundView.width
        val thumbView = thumbView ?: return
        // Thumb returns to translation 0 and the foreground shrinks to the thumb's width, ending
        // at progress 0.
        applyPosition(
            animate, animationDuration, 0f, foregroundBeginWidth,
            thumbView.width, 0f
        )
    }

    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }

    fun setCompleteOnlyActionUp(completeOnlyActionUp: Boolean) {
        this.completeOnlyActionUp = completeOnlyActionUp
    }

    fun setTriggerPosition(position: Float) {
        // Example: 0.005 becomes 0.01 and 1.5 becomes 1.0, so setProgress always has a reachable,
        // positive threshold.
        triggerPosition = if (position <= 0.01f)  0.01f
            else if (position > 1.0f) 1.0f
            else position
    }

    fun setOnProgressChangeAction(progressAction: ((Float) -> Unit)?) {
        this.progressAction = progressAction
    }

    fun setOnStateChangeListener(stateListener: SlideActionView.OnStateChangeListener?) {
        this.stateListener = stateListener
    }
}
