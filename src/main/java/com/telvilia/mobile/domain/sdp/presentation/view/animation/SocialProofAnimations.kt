/*
 * Builds animator sets for a moving social-proof area: a small double bounce, a delayed bounce, a
 * fade-out, and a fade-in followed by a bounce on a second view. Every animation drives
 * translationY through ObjectAnimator with a DecelerateInterpolator. The fades also tie alpha to
 * the same progress through an update listener. Each public builder returns a new AnimatorSet that
 * the caller must start, and the sets change only the views' translationY and alpha.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.telvilia.mobile.rds.parts.util.dpToPxFloat

/**
 * 살아있는 소셜증명 애니메이션 관련 객체
 */

fun createSocialProofAnimator(view : View, startDelay : Long) : AnimatorSet {
    // The -3 dp offset is reached and left twice. Four 250 ms steps give 1000 ms after startDelay,
    // and the run ends at translationY 0.
    val bounceDistance = view.context.dpToPxFloat(-3)

    return AnimatorSet().apply {
        this.startDelay = startDelay

        playSequentially(
                createDecelerateDownAnimator(view = view, startValue = 0F, endValue = bounceDistance, duration = 250),
                createDecelerateUpAnimator(view = view, startValue = bounceDistance, endValue = 0F, duration = 250),

                createDecelerateDownAnimator(view = view, startValue = 0F, endValue = bounceDistance, duration = 250),
                createDecelerateUpAnimator(view = view, startValue = bounceDistance, endValue = 0F, duration = 250)
        )
    }
}

private fun createDecelerateUpAnimator(
    view : View,
    startValue : Float, endValue : Float,
    duration : Long
) : ObjectAnimator {
    // With deceleration, each return starts fast and settles gently into the rest position.
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.interpolator = DecelerateInterpolator()
                this.duration = duration
            }
}

private fun createDecelerateDownAnimator(
    view : View,
    startValue : Float, endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.interpolator = DecelerateInterpolator()
                this.duration = duration
            }
}

fun createDelayedBounceAnimator(view : View) : AnimatorSet {
    // Uses the same 200/150 ms rhythm as the action-link bounce, but with deceleration and a fixed
    // 500 ms delay, so one run ends 500 + 700 = 1200 ms after start.
    val bounceDistance = view.context.dpToPxFloat(-5)

    return AnimatorSet().apply {
        this.startDelay = 500

        playSequentially(
                createDecelerateBounceDownAnimator(view = view, startValue = 0F, endValue = bounceDistance, duration = 200),
                createDecelerateBounceUpAnimator(view = view, startValue = bounceDistance, endValue = 0F, duration = 150),

                createDecelerateBounceDownAnimator(view = view, startValue = 0F, endValue = bounceDistance, duration = 200),
                createDecelerateBounceUpAnimator(view = view, startValue = bounceDistance, endValue = 0F, duration = 150)
        )
    }
}

private fun createDecelerateBounceUpAnimator(
    view : View,
    startValue : Float, endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.interpolator = DecelerateInterpolator()
                this.duration = duration
            }
}

private fun createDecelerateBounceDownAnimator(
    view : View,
    startValue : Float,
    endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.interpolator = DecelerateInterpolator()
                this.duration = duration
            }
}

fun createFadeOutAnimator(view : View) : AnimatorSet {
    // Over 300 ms the view moves 30 dp from rest in the positive direction while fading. It ends
    // there with alpha 0, and the set does not restore either value, so a caller showing the view
    // again must reset both.
    val translationDistance = view.context.dpToPxFloat(30)

    return AnimatorSet().apply {
        play(createFadeOutTranslationAnimator(view, 0F, translationDistance, 300))
    }
}

private fun createFadeOutTranslationAnimator(
    view : View,
    startValue : Float,
    endValue : Float,
    duration : Long
) : ObjectAnimator {

    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                // Alpha is taken from the same interpolated fraction, so the fade follows the
                // deceleration curve rather than linear time.
                addUpdateListener { animator -> applyFadeOut(view, animator) }
            }
}

private fun applyFadeOut(view : View, animator : ValueAnimator) {
    // animatedFraction runs from 0 to 1, so alpha goes from 1 to 0; at fraction 0.25, alpha is
    // 0.75.
    view.alpha = 1 - animator.animatedFraction
}

fun createCombinedBounceAnimator(rootView : View, secondView : View?) : AnimatorSet {
    val translationDistance = rootView.context.dpToPxFloat(30)
    val bounceDistance = rootView.context.dpToPxFloat(-5)

    return AnimatorSet().apply {
        // Order: rootView fades in over 300 ms, then, after a further 300 ms delay, secondView
        // does two 200/150 ms bounces, for a total of 300 + 300 + 700 = 1300 ms. Because the delay
        // sits on the second step, it starts counting only after the fade-in ends.
        playSequentially(
                createFadeInTranslationAnimator(rootView, translationDistance, 0F, 300),
                createDecelerateSlideAnimator(
                        view = secondView,
                        startValue = 0F,
                        endValue = bounceDistance,
                        duration = 200
                ).apply {
                    startDelay = 300
                },
                createDecelerateSlideBackAnimator(
                        view = secondView,
                        startValue = bounceDistance,
                        endValue = 0F,
                        duration = 150
                ),
                createDecelerateSlideAnimator(
                        view = secondView,
                        startValue = 0F,
                        endValue = bounceDistance,
                        duration = 200
                ),
                createDecelerateSlideBackAnimator(
                        view = secondView,
                        startValue = bounceDistance,
                        endValue = 0F,
                        duration = 150
                )
        )

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation : Animator?) {
                // Resets only the bouncing view's offset; rootView keeps whatever translationY and
                // alpha the fade-in had reached.
                secondView?.translationY = 0F
            }
        })
    }
}

private fun createDecelerateSlideAnimator(
    view : View?,
    startValue : Float,
    endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.interpolator = DecelerateInterpolator()
                this.duration = duration
            }
}

private fun createDecelerateSlideBackAnimator(
    view : View?,
    startValue : Float,
    endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.interpolator = DecelerateInterpolator()
                this.duration = duration
            }
}

private fun createFadeInTranslationAnimator(
    view : View,
    startValue : Float,
    endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                // The first frame sets alpha to 0 at the 30 dp offset, and full opacity arrives
                // exactly as the view reaches rest.
                addUpdateListener { animator -> applyFadeIn(view, animator) }
            }
}

private fun applyFadeIn(view : View, animator : ValueAnimator) {
    // With the decelerating curve, at 150 ms of 300 the fraction is 1 - 0.5² = 0.75, so the view
    // is already three-quarters opaque.
    view.alpha = animator.animatedFraction
}
