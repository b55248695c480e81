/*
 * Builds a bounce for a view: after the given delay, the view moves to a small offset and back
 * twice, all on translationY. The four steps run back to back, 200 + 150 + 200 + 150 = 700 ms
 * after the delay. A cancel listener puts the view back at rest.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.telvilia.mobile.rds.parts.util.dpToPxFloat

const val ACTION_LINK_BOUNCE_ANIMATION = "BOUNCE_ANIMATION"

fun createBounceAnimator(view : View, startDelay : Long) : AnimatorSet {
    // Each move out ends at this -5 dp value and each move back starts from it, so a run that is
    // not cancelled finishes at translationY 0.
    val bounceDistance = view.context.dpToPxFloat(-5)

    return AnimatorSet().apply {
        this.startDelay = startDelay

        playSequentially(
                createBounceTranslationAnimator(view = view, startValue = 0F, endValue = bounceDistance, duration = 200),
                createTranslationYAnimator(view = view, startValue = bounceDistance, endValue = 0F, duration = 150),

                createBounceTranslationAnimator(view = view, startValue = 0F, endValue = bounceDistance, duration = 200),
                createTranslationYAnimator(view = view, startValue = bounceDistance, endValue = 0F, duration = 150)
        )

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation : Animator?) {
                // Without this, cancelling mid-bounce would leave the view shifted by part of the
                // offset.
                view.translationY = 0F
            }
        })
    }
}

private fun createTranslationYAnimator(
    view : View,
    startValue : Float, endValue : Float,
    duration : Long
) : ObjectAnimator {
    // No interpolator is set, so ObjectAnimator's default accelerate-decelerate curve applies.
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.duration = duration
            }
}

private fun createBounceTranslationAnimator(
    view : View,
    startValue : Float, endValue : Float,
    duration : Long
) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                this.duration = duration
            }
}
