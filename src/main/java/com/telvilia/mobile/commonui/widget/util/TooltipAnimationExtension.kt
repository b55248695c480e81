/*
 * Turns tooltip animation data into Android animations. A sequential-animation config becomes an
 * AnimatorSet of ObjectAnimators, and a TooltipAnimation of type SCALE becomes a ScaleAnimation
 * that calls back when it ends. Property names from the data pass through toPropertyName, so
 * "opacity" drives the View's alpha and other names go to ObjectAnimator unchanged.
 */
package com.telvilia.mobile.commonui.widget.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

import com.telvilia.mobile.common.dto.TooltipAnimation
import com.telvilia.mobile.common.dto.TooltipSequentialAnimation

// 전달된 속성 이름을 android 에서 사용할 수 있는 속성 이름으로 변경
private const val OPACITY = "opacity"
private const val ALPHA = "alpha"
/**
 * Matched case-sensitively against TooltipAnimation.type, so "scale" yields no animation.
 */
const val SCALE = "SCALE"

/**
 * Returns null rather than an empty set when no entry is usable; playTogether starts every
 * animator at once, so entries run in parallel, not one after another.
 */
fun TooltipSequentialAnimation.toAnimatorSet(targetView: View, showAnimation: Boolean = false): AnimatorSet? {
    val animators = this.buildPropertyAnimators(targetView, showAnimation)
    if (animators.isEmpty()) return null
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animators)
    return animatorSet
}

private fun TooltipSequentialAnimation.buildPropertyAnimators(view: View, showAnimation: Boolean): List<Animator> {
    val animations = this.animations
    if (animations.isNullOrEmpty()) return emptyList()

    val animators = mutableListOf<Animator>()
    for (animationInfo in animations) {
        // An entry missing any of property, start, end or duration is skipped alone; the other
        // entries still produce animators.
        val property = animationInfo.property ?: continue
        val startValue = animationInfo.startValue ?: continue
        val endValue = animationInfo.endValue ?: continue
        val duration = animationInfo.duration ?: continue

        // showAnimation swaps the direction: with start 0 and end 1, showAnimation=true animates
        // from 1 to 0.
        val from = if (showAnimation) endValue else startValue
        val to = if (showAnimation) startValue else endValue

        animators.add(
            ObjectAnimator.ofFloat(
                view,
                property.toPropertyName(),
                from,
                to
            ).setDuration(
                duration
            )
        )
    }
    return animators
}

/**
 * TooltipAnimation 을 기반으로 애니메이션이 종료되었을때를 캐치할 수 있는 ScaleAnimation 리턴
 */
fun TooltipAnimation?.createShowAnimation(
    animationEndAction: () -> Unit
): Animation? = when (this?.type) {
    SCALE -> this?.createScaleAnimation(animationEndAction)
    else -> null
}

private fun String.toPropertyName(): String =
    when (this) {
        OPACITY -> ALPHA
        else -> this
    }

/**
 * Scales from zero to full size on both axes, pivoting at the view's bottom-right corner because
 * both pivots are 1 relative to self.
 */
fun TooltipAnimation.createScaleAnimation(
    animationEndAction: () -> Unit
): Animation = ScaleAnimation(
    0f, 1f, 0f, 1f,
    ScaleAnimation.RELATIVE_TO_SELF, 1f,
    ScaleAnimation.RELATIVE_TO_SELF, 1f
).apply {
    interpolator = DecelerateInterpolator()
    duration = showAnimationDuration
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // Only the end callback does work, so callers can run the next step once the view is
            // fully shown.
            animationEndAction()
        }
    })
}
