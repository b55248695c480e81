/*
 * Builds vertical nudge animations that move views along translationY and drive alpha from each
 * frame's animated fraction through update listeners. One builder returns a single slide-down
 * fade-out. The other returns a sequence: the root view fades in while rising into place, then a
 * separate target view bounces upward twice. Callers start the returned AnimatorSet themselves.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.telvilia.mobile.rds.parts.util.dpToPxFloat

/**
 * The view moves from its resting position to 30 dp below it over 300 ms, fading from fully opaque
 * to invisible as it goes.
 */
fun buildNudgeAnimation(view: View): AnimatorSet {
    return AnimatorSet().apply {
        play(createFadeOutTranslation(view, 0f, view.context.dpToPxFloat(30), 300L))
    }
}

private fun createFadeOutTranslation(view: View, start: Float, end: Float, duration: Long): ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            // Alpha mirrors the translation's progress, so it reaches 0 exactly when the view
            // reaches the 30 dp offset.
            view.alpha = 1 - it.animatedFraction
        }
    }

}

/**
 * Timing: 300 ms fade-in, a 400 ms pause, then two rounds of 200 ms up and 150 ms back, for 1400
 * ms in total. The shake steps target targetView, not rootView.
 */
fun createSequenceAnimation(rootView: View, targetView: View?): AnimatorSet {
    val context = rootView.context
    val fadeInDistance = context.dpToPxFloat(30)
    // The negative distance makes each shake move the target 5 dp upward before it returns to 0.
    val wiggleDistance = context.dpToPxFloat(-5)

    return AnimatorSet().apply {
        playSequentially(
            createFadeInTranslation(rootView, fadeInDistance, 0f, 300),
            createShakeAnimator(targetView, 0f, wiggleDistance, 200).apply { startDelay = 400 },
            createTranslationAnimator(targetView, wiggleDistance, 0f, 150),
            createShakeAnimator(targetView, 0f, wiggleDistance, 200),
            createTranslationAnimator(targetView, wiggleDistance, 0f, 150)
        )
        // Only cancellation has handling here; the other callbacks are empty.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
                // A cancel during a shake would leave the target up to 5 dp off its rest position.
                // The root view's translation and alpha stay wherever the cancel caught them.
                targetView?.translationY = 0f
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })

    }
}

private fun createTranslationAnimator(view: View?, start: Float, end: Float, duration: Long): ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
        interpolator = DecelerateInterpolator()
        this.duration = duration
    }
}

private fun createShakeAnimator(view: View?, start: Float, end: Float, duration: Long): ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
        interpolator = DecelerateInterpolator()
        this.duration = duration
    }
}

private fun createFadeInTranslation(view: View, start: Float, end: Float, duration: Long): ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            // Alpha climbs from 0 to 1 as the root view rises from 30 dp below to its rest
            // position.
            view.alpha = it.animatedFraction
        }
    }
}
