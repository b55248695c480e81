package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView

/**
 * Drives a slide-to-confirm control. A thumb is dragged across a background while a foreground
 * grows with it. Progress runs from 0.0f to 1.0f, and any value at or above completeThreshold
 * snaps to 1.0f.
 */
internal class SlideActionTouchEventHelper {

    companion object {
        // 완료 판단 기준 진행도
        private const val DEFAULT_COMPLETE_THRESHOLD = 1.0f

        // 최소 판단 기준 진행도
        private const val LOWER_COMPLETE_THRESHOLD = 0.01f

        // 기본 애니메이션 시간
        private const val DEFAULT_ANIM_DURATION = 400L
        private const val DEFAULT_RESET_DURATION = 400L
    }

    // 터치로 이동시킬 썸네일 원형 버튼
    private var thumb: CardView? = null

    // 진행 하면서 길이가 변하는 foreground 뷰
    private var foreground: View? = null

    // 배경 뷰 (썸네일 버튼이 움직일 수 있는 전체 길이를 파악하기 위함)
    private var background: View? = null

    // 배경의 길이
    private var backgroundWidth = 0

    // foreground 의 길이
    private var foregroundWidth = 0

    // 배경과 foreground 의 길이 차이
    private var widthDelta = 0

    // 터치할때 필요한 내부 변수
    private var touchDownX = 0.0f

    // 이동 가능한 결제 버튼의 최대 가능 이동 거리 px
    private var maxTranslation = 0

    // 썸네일 버튼 이동 애니메이팅 객체
    private var translationAnimator: ViewPropertyAnimator? = null

    // foreground 너비 애니메이팅 객체
    private var widthAnimator: ValueAnimator? = null

    // 결제바 진행도 0.0f ~ 1.0f 사이 값
    private var progress = 0.0f

    // 결제바가 완료 처리등으로 애니메이팅 중인지 여부
    private var animating = false

    // 결제바 진행 중 콜백 처리를 위한 변수
    private var progressListener: ((Float) -> Unit)? = null

    // 결제바 상태 변화 리스너
    private var stateListener: OneTouchPurchaseOrderActionView.OnStateChangeListener? = null

    // 결제 가능 플래그
    private var completable = true

    // 리셋 처리 애니메이션 시간
    private var animationDuration = DEFAULT_ANIM_DURATION

    // 리셋 처리 애니메이션 시간
    private var resetDuration = DEFAULT_RESET_DURATION

    // 진행 완료 처리를 위한 기준 진행도로  디폴트 100%
    private var completeThreshold = DEFAULT_COMPLETE_THRESHOLD

    // foreground 뷰 너비 변화 애니메이션 처리
    private fun animateForegroundWidth(duration: Long, from: Int, to: Int) {
        // If foreground is null, nothing animates and widthAnimator keeps its previous value.
        val foreground: View = this.foreground ?: return
        val valueAnimator =
            ValueAnimator.ofInt(from, to).apply {
                this.duration = duration
                interpolator =
                    AccelerateDecelerateInterpolator()
                addUpdateListener { onForegroundWidthUpdate(foreground, it) }
                start()
            }
        // Kept so detach() can cancel a running width animation.
        widthAnimator = valueAnimator
    }

    // foreground 뷰 너비 애니메이션 갱신 처리
    private fun onForegroundWidthUpdate(foreground: View, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        setViewWidth(foreground, value)
    }

    // 썸네일 버튼 이동 애니메이션 처리 함수
    private fun animateThumbTranslation(duration: Long, to: Float) {
        val thumb = this.thumb ?: return
        val viewPropertyAnimator =
            thumb.animate().apply {
                translationX(to)
                this.duration = duration
                interpolator = AccelerateDecelerateInterpolator()
                // The animating flag set here makes onTouch ignore every touch until the thumb
                // animation ends or is cancelled.
                setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            setAnimating(true)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            translationAnimator = null
                            setAnimating(false)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            setAnimating(false)
                            translationAnimator = null
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    }
                )
                start()
            }
        translationAnimator = viewPropertyAnimator
    }

    // 드래그 처리 관련 함수들
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        // && binds tighter than ||, so this reads: animating, or (not completable and already
        // completed).
        if (isAnimating() || !isCompletable() && isCompleted()) {
            // 애니메이션 중엔 터치 이벤트를 처리하지 않는다.
            // 완료 가능 상태가 아닌데 이미 완료된 경우에도 처리하지 않는다.
            return true
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isCompleted()) return false
                    // Stops the parent, such as a scroll container, from taking the gesture during
                    // a horizontal drag.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    touchDownX = event.rawX
                    // Widths are read again on each touch down, so a layout change between
                    // gestures is picked up.
                    measureLayout()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val direction: Float = event.rawX
                    // Measured from the down position, so progress is absolute, not incremental.
                    // With maxTranslation 600 and a 300 px move, progress is 0.5.
                    val movedAmount = direction - touchDownX
                    dragTo(movedAmount)

                    // 진행률에 따라 뷰 업데이트
                    applyThumbTranslation()
                    applyForegroundWidth()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // The non-completable path already reported onComplete from setProgress during
                    // the drag. Here it is only reported for completable bars.
                    if (!isCompleted()) {
                        // 미완료 상태에서는 리셋
                        settle(true)
                    } else {
                        // 내부적으로 완료 정산한다면 바로 onComplete 처리
                        if (isCompletable()) {
                            stateListener?.onComplete()
                        }
                    }
                    // The touch listener consumes the events, so the click is reported explicitly.
                    v.performClick()
                    return true
                }
            }
            // Any other action, such as ACTION_CANCEL, is not handled.
            return false
        }
    }

    // 드래그 초기화를 위한 처리 함수
    private fun measureLayout() {
        val thumb = this.thumb ?: return
        val background: View = this.background ?: return
        val foreground = this.foreground ?: return
        backgroundWidth = background.width
        foregroundWidth = foreground.width
        widthDelta = backgroundWidth - foregroundWidth
        val thumbLocation = IntArray(2)
        thumb.getLocationOnScreen(thumbLocation)
        val thumbRight = thumbLocation[0] + thumb.width
        val rootLocation = IntArray(2)
        background.getLocationOnScreen(rootLocation)
        val rootRight = rootLocation[0] + background.width
        // Distance on screen from the thumb's right edge to the background's right edge. It is
        // measured with the thumb's current translation applied.
        maxTranslation = rootRight - thumbRight
    }

    // 드래그 처리를 위한 진행도 변화 함수
    private fun dragTo(movedPosition: Float) {
        // A zero distance would turn the division into Infinity or NaN, so progress falls back to
        // 0.
        val progress = if (maxTranslation != 0) movedPosition / maxTranslation else 0.0f
        setProgress(progress)
    }

    // 진행 완료 체크를 위한 함수
    private fun isCompleted(): Boolean {
        // Exact comparison holds because setProgress stores exactly 1.0f once the threshold is
        // reached.
        return progress == 1.0f
    }

    /**
     * Clamps to 0.0f..1.0f and notifies listeners. At or below 0 it reports onStateChanged. At or
     * above the threshold it snaps to 1.0f, and only a non-completable bar reports onComplete. In
     * between it reports onProgressChanged. With a threshold of 0.8, a progress of 0.85 becomes
     * 1.0f.
     */
    private fun setProgress(progress: Float) {
        var progress = progress
        if (progress <= 0.0f) {
            progress = 0.0f
            stateListener?.onStateChanged()
        } else if (progress >= completeThreshold) {
            if (!completable) {
                stateListener?.onComplete()
            }
            progress = 1.0f
        } else {
            stateListener?.onProgressChanged(progress)
        }
        this.progress = progress
        progressListener?.invoke(progress)
    }

    // 뷰 너비 조절을 위한 함수
    private fun setViewWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    // 프로그래셔버블 버튼의 애니메이션을 위한 foreground 너비 조절 함수
    private fun applyForegroundWidth() {
        // With foregroundWidth 200, widthDelta 400 and progress 0.5, the width becomes 200 + 200 =
        // 400.
        foreground?.let { setViewWidth(it, foregroundWidth + (widthDelta * progress).toInt()) }
    }

    // 프로그래셔버블 버튼의 공통 애니메이션을 위한 x축 이동 처리
    private fun applyThumbTranslation() {
        thumb?.let { it.translationX = maxTranslation * progress }
    }

    private fun transitionTo(
        animate: Boolean,
        duration: Long,
        thumbValueTo: Float,
        foregroundValueFrom: Int,
        foregroundValueTo: Int,
        progressTo: Float
    ) {
        if (animate) {
            animateThumbTranslation(duration, thumbValueTo)
            animateForegroundWidth(duration, foregroundValueFrom, foregroundValueTo)
        } else {
            val thumb = this.thumb
            if (thumb != null) {
                thumb.translationX = thumbValueTo
            }
            val foreground = this.foreground
            if (foreground != null) {
                setViewWidth(foreground, foregroundValueTo)
            }
        }
        // Progress is applied at once, not when the animation ends, so listeners see the target
        // value before the views reach it.
        setProgress(progressTo)
    }

    fun attach(thumbView: CardView, foregroundView: View, backgroundView: View) {
        thumbView.setOnTouchListener { v, event -> this.onTouch(v, event) }
        thumb = thumbView
        background = backgroundView
        foreground = foregroundView
    }

    // View 에 대한 터치 모션 처리 관련 cleanup 처리
    fun detach() {
        // Animators are cancelled before the view references are dropped. stateListener is kept.
        translationAnimator?.cancel()
        widthAnimator?.also {
            it.cancel()
            widthAnimator = null
        }
        thumb?.setOnTouchListener(null)
        thumb = null
        foreground = null
        background = null
        progressListener = null
    }

    fun isCompletable(): Boolean {
        return completable
    }

    fun getStateListener(): OneTouchPurchaseOrderActionView.OnStateChangeListener? {
        return stateListener
    }

    fun isAnimating(): Boolean {
        return animating
    }

    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }

    fun setCompletable(completable: Boolean) {
        this.completable = completable
    }

    fun setCompleteThreshold(value: Float) {
        var value = value
        // Clamped to 0.01..1.0. For example, 0 becomes 0.01 and 1.5 becomes 1.0.
        if (value <= LOWER_COMPLETE_THRESHOLD) value = LOWER_COMPLETE_THRESHOLD
        else if (value > DEFAULT_COMPLETE_THRESHOLD) value = DEFAULT_COMPLETE_THRESHOLD
        this.completeThreshold = value
    }

    fun setProgressListener(listener: ((Float) -> Unit)?) {
        this.progressListener = listener
    }

    fun setStateListener(listener: OneTouchPurchaseOrderActionView.OnStateChangeListener?) {
        this.stateListener = listener
    }

    // 진행도를 0 으로 되돌리는 리셋 처리
    fun settle(animate: Boolean) {
        measureLayout()
        // The duration scales with the distance left. At progress 0.5 the reset takes 400 * 0.5 =
        // 200 ms, and at 0 it takes 0 ms.
        val animDuration = (animationDuration * progress).toLong()
        // Without a foreground or thumb view, settle returns early and progress is not reset.
        val foregroundValueFrom = foreground?.width ?: return
        val thumbValueFrom = thumb?.width ?: return
        val thumbValueTo = 0f
        transitionTo(
            animate,
            animDuration,
            thumbValueTo,
            foregroundValueFrom,
            thumbValueFrom,
            thumbValueTo
        )
    }
}
