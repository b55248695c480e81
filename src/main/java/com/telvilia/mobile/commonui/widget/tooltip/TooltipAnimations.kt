package com.telvilia.mobile.commonui.widget.tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

/**
 * 툴팁 애니메이션 유틸리티 클래스
 *
 * 다양한 애니메이션 효과를 제공하는 정적 함수들을 포함합니다.
 */
object TooltipAnimations {

    /**
     * 애니메이션 타입 정의
     */
    enum class AnimationType {
        DEFAULT,    // Spring 스타일 scale + fade (기본값)
        SUBTLE,     // 더 부드러운 애니메이션
        FADE,       // 단순 fade in/out
        SCALE,      // 단순 scale 애니메이션
        SLIDE_FADE, // 아래에서 위로 슬라이드 + fade
        CUSTOM      // 커스텀 (기본 애니메이션 사용)
    }

    /**
     * 타입으로 애니메이션 시작 (통합 진입점)
     *
     * 애니메이션 완료 콜백을 통해 다음 동작을 트리거할 수 있습니다.
     *
     * @param view 애니메이션 대상 View
     * @param type 애니메이션 타입
     * @param duration 애니메이션 지속 시간 (ms), null이면 타입별 기본값 사용
     * @param onAnimationStart 애니메이션 완료 시 호출될 콜백
     */
    fun show(
        view: View,
        type: AnimationType,
        duration: Long?,
        onAnimationStart: (() -> Unit)?
    ) {
        // A null duration falls back per type: DEFAULT and SLIDE_FADE 300 ms, SUBTLE 250, FADE
        // 200, SCALE 350. CUSTOM takes the DEFAULT path with 300 ms.
        when (type) {
            AnimationType.DEFAULT -> showTooltip(view, duration ?: 300L, onAnimationStart)
            AnimationType.SUBTLE -> showTooltipSubtle(view, duration ?: 250L, onAnimationStart)
            AnimationType.FADE -> showTooltipFade(view, duration ?: 200L, onAnimationStart)
            AnimationType.SCALE -> showTooltipScale(view, duration ?: 350L, onAnimationStart)
            AnimationType.SLIDE_FADE -> showTooltipSlideFade(view, duration ?: 300L, onAnimationStart)
            AnimationType.CUSTOM -> showTooltip(view, duration ?: 300L, onAnimationStart) // 기본값 사용
        }
    }

    /**
     * 기본 Spring 애니메이션 (scale + fade + translation)
     */
    fun showTooltip(
        tooltipView: View,
        duration: Long,
        onAnimationStart: (() -> Unit)?
    ) {
        // Start values are written before the view turns VISIBLE, so its first drawn frame is
        // already transparent and shrunk rather than in its previous state.
        tooltipView.alpha = 0f
        tooltipView.scaleX = 0.8f
        tooltipView.scaleY = 0.8f
        // This is a raw pixel offset, not dp, so 20 px looks smaller on dense screens, unlike the
        // 10 dp used by SLIDE_FADE.
        tooltipView.translationY = 20f
        tooltipView.visibility = View.VISIBLE

        val alphaAnimator = ObjectAnimator.ofFloat(tooltipView, "alpha", 0f, 1f)
        val scaleXAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleX", 0.8f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleY", 0.8f, 1f)
        val translationYAnimator = ObjectAnimator.ofFloat(tooltipView, "translationY", 20f, 0f)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, translationYAnimator)
            // The set's duration overrides each child animator, so all four run for the same time.
            this.duration = duration
            // The shared interpolator overshoots, so scale passes slightly above 1 and
            // translationY slightly below 0 before settling.
            interpolator = OvershootInterpolator(0.8f)

            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also fires after cancel(), so the callback named onAnimationStart
                // runs once the set stops, never when it begins.
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationStart?.invoke()
                }
            })
        }

        animatorSet.start()
    }

    /**
     * 더 부드러운 애니메이션
     */
    fun showTooltipSubtle(
        tooltipView: View,
        duration: Long,
        onAnimationStart: (() -> Unit)?
    ) {
        tooltipView.alpha = 0f
        tooltipView.scaleX = 0.95f
        tooltipView.scaleY = 0.95f
        tooltipView.translationY = 8f
        tooltipView.visibility = View.VISIBLE

        val alphaAnimator = ObjectAnimator.ofFloat(tooltipView, "alpha", 0f, 1f)
        val scaleXAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleX", 0.95f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleY", 0.95f, 1f)
        val translationYAnimator = ObjectAnimator.ofFloat(tooltipView, "translationY", 8f, 0f)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, translationYAnimator)
            this.duration = duration
            interpolator = DecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationStart?.invoke()
                }
            })
        }

        animatorSet.start()
    }

    /**
     * 단순 Fade 애니메이션
     */
    fun showTooltipFade(
        tooltipView: View,
        duration: Long,
        onAnimationStart: (() -> Unit)?
    ) {
        // Only alpha is reset here. Scale and translationY keep their current values, such as 0.9
        // and 10 left by dismissTooltip.
        tooltipView.alpha = 0f
        tooltipView.visibility = View.VISIBLE

        val fadeIn = ObjectAnimator.ofFloat(tooltipView, "alpha", 0f, 1f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationStart?.invoke()
                }
            })
        }

        fadeIn.start()
    }

    /**
     * 단순 Scale 애니메이션
     */
    fun showTooltipScale(
        tooltipView: View,
        duration: Long,
        onAnimationStart: (() -> Unit)?
    ) {
        // Unlike scale, translationY is not reset here.
        tooltipView.alpha = 0f
        tooltipView.scaleX = 0.3f
        tooltipView.scaleY = 0.3f
        tooltipView.visibility = View.VISIBLE

        val alphaAnimator = ObjectAnimator.ofFloat(tooltipView, "alpha", 0f, 1f)
        val scaleXAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleX", 0.3f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleY", 0.3f, 1f)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
            this.duration = duration
            // The tension is higher than in DEFAULT, so the overshoot from 0.3 past 1 is larger.
            interpolator = OvershootInterpolator(1.2f)

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationStart?.invoke()
                }
            })
        }

        animatorSet.start()
    }

    /**
     * 아래에서 위로 슬라이드 + Fade 애니메이션
     */
    fun showTooltipSlideFade(
        tooltipView: View,
        duration: Long,
        onAnimationStart: (() -> Unit)?
    ) {
        // This is 10 dp in pixels, so at density 3.0 it is 30 px. dismissTooltipSlideFade uses the
        // same distance so the exit mirrors the entry.
        val translationDistance = 10 * tooltipView.context.resources.displayMetrics.density
        tooltipView.alpha = 0f
        tooltipView.translationY = translationDistance
        tooltipView.visibility = View.VISIBLE

        val alphaAnimator = ObjectAnimator.ofFloat(tooltipView, "alpha", 0f, 1f)
        val translationYAnimator = ObjectAnimator.ofFloat(tooltipView, "translationY", translationDistance, 0f)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, translationYAnimator)
            this.duration = duration
            interpolator = DecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationStart?.invoke()
                }
            })
        }

        animatorSet.start()
    }

    /**
     * 툴팁 사라지는 애니메이션 (타입별)
     *
     * @param tooltipView 사라질 툴팁 View
     * @param type 애니메이션 타입
     * @param duration 애니메이션 지속 시간 (ms)
     * @param onDismissStart 애니메이션 완료 시 호출될 콜백
     */
    fun dismissByType(
        tooltipView: View,
        type: AnimationType,
        duration: Long,
        onDismissStart: (() -> Unit)?
    ) {
        // Only SLIDE_FADE has its own exit. FADE and SCALE also use dismissTooltip, which adds a
        // scale and offset change they did not show with.
        when (type) {
            AnimationType.SLIDE_FADE -> dismissTooltipSlideFade(tooltipView, duration, onDismissStart)
            else -> dismissTooltip(tooltipView, duration, onDismissStart)
        }
    }

    /**
     * 기본 dismiss 애니메이션 (fade + scale + translation)
     */
    fun dismissTooltip(
        tooltipView: View,
        duration: Long,
        onDismissStart: (() -> Unit)?
    ) {
        // 사라지는 애니메이션 (alpha fade-out + scale down + 아래로 이동)
        val alphaAnimator = ObjectAnimator.ofFloat(tooltipView, "alpha", 1f, 0f)
        // Values start from fixed 1 and 0, not the view's current ones, so dismissing mid-show
        // jumps to full opacity first.
        val scaleXAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleX", 1f, 0.9f)
        val scaleYAnimator = ObjectAnimator.ofFloat(tooltipView, "scaleY", 1f, 0.9f)
        val translationYAnimator = ObjectAnimator.ofFloat(tooltipView, "translationY", 0f, 10f)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, translationYAnimator)
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // GONE is set before the callback, so the callback already sees the view
                    // hidden. The view keeps alpha 0 and scale 0.9 until a later show resets them.
                    tooltipView.visibility = View.GONE
                    onDismissStart?.invoke()
                }
            })
        }

        animatorSet.start()
    }

    /**
     * SLIDE_FADE dismiss 애니메이션 (아래로 이동 + fade만)
     */
    fun dismissTooltipSlideFade(
        tooltipView: View,
        duration: Long,
        onDismissStart: (() -> Unit)?
    ) {
        val translationDistance = 10 * tooltipView.context.resources.displayMetrics.density

        // 사라지는 애니메이션 (alpha fade-out + 아래로 이동만)
        val alphaAnimator = ObjectAnimator.ofFloat(tooltipView, "alpha", 1f, 0f)
        val translationYAnimator = ObjectAnimator.ofFloat(tooltipView, "translationY", 0f, translationDistance)

        val animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, translationYAnimator)
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tooltipView.visibility = View.GONE
                    onDismissStart?.invoke()
                }
            })
        }

        animatorSet.start()
    }

    /**
     * 툴팁을 show 및 자동 dismiss하는 편의 함수
     *
     * @param view 애니메이션 대상 View
     * @param type 애니메이션 타입
     * @param duration 애니메이션 지속 시간 (ms), null이면 타입별 기본값 사용
     * @param delayMillis dismiss까지 대기 시간 (ms)
     * @param dismissDuration dismiss 애니메이션 지속 시간 (ms)
     * @param onDismissStart show 완료 시 호출될 콜백
     * @param onDismissEnd dismiss 완료 후 호출될 콜백
     */
    fun showAndAutoDismiss(
        view: View,
        type: AnimationType,
        duration: Long?,
        delayMillis: Long,
        dismissDuration: Long,
        onDismissStart: (() -> Unit)?,
        onDismissEnd: (() -> Unit)?
    ) {
        // The delay counts from the end of the show animation. With the extension's defaults the
        // view waits 300 + 5000 = 5300 ms after the call before the dismiss starts, then takes 300
        // ms more to fade out.
        show(view, type, duration) {
            onDismissStart?.invoke()
            // The dismiss is posted to the main looper, so its animators run on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissByType(view, type, dismissDuration, onDismissEnd)
            }, delayMillis)
        }
    }
}
