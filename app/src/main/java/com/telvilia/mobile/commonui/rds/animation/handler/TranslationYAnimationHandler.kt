/*
 * Drives a view's vertical translation from dp-based animation data, converting the from and to
 * values to pixels and running them through one stored animator that later calls reuse when it is
 * a ValueAnimator. bindAnimation configures that animator and optionally starts it.
 * prepareAnimation only snaps the view to the start offset. cancel and getAnimator work on the
 * same stored instance.
 */
package com.telvilia.mobile.commonui.rds.animation.handler

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import com.telvilia.front.datamodel.common.definition.rds.animation.view.TranslationYAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.commonui.rds.animation.DefaultInterpolation
import com.telvilia.mobile.rds.parts.util.dpToPx

class TranslationYAnimationHandler(private val view: View) : AnimationHandler {
    private var currentAnimator: Animator? = null

    override fun bindAnimation(animation: ViewAnimationVO<*>?, start: Boolean) {
        // Anything other than a TranslationYAnimationVO with non-null data returns here and leaves
        // the stored animator and view untouched.
        val animationData = (animation as? TranslationYAnimationVO)?.data ?: return
        val fromY = dpToPx(view.context, animationData.from)
        val toY = dpToPx(view.context, animationData.to)

        currentAnimator?.let { animator ->
            if (animator is ValueAnimator) {
                // Cancelling a running animator also fires onAnimationEnd, whose earlier listener
                // snaps the view to the previous toY, so the next line moves it back to the new
                // start.
                cancel()
                view.translationY = fromY
                // Reusing the animator keeps the update listener it already has, so only the value
                // range changes.
                animator.setFloatValues(fromY, toY)
            } else {
                currentAnimator = ValueAnimator.ofFloat(fromY, toY).apply {
                    addUpdateListener(::applyAnimatedValue)
                }
            }
        } ?: run {
            currentAnimator = ValueAnimator.ofFloat(fromY, toY).apply {
                addUpdateListener(::applyAnimatedValue)
            }
        }

        view.translationY = fromY
        currentAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) { view.translationY = toY }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })

        currentAnimator?.apply {
            duration = animationData.duration
            startDelay = animationData.delay
            // An unknown interpolation string gives null, and a null interpolator makes the
            // ValueAnimator run linearly.
            interpolator = DefaultInterpolation.fromStringValue(animationData.interpolation)?.interpolator
        }

        // With start false the animator is only configured, and the caller can start it later
        // through getAnimator.
        if (start) {
            currentAnimator?.start()
        }
    }

    override fun cancel() {
        currentAnimator?.cancel()
    }

    override fun getAnimator(): Animator? {
        return currentAnimator
    }

    override fun prepareAnimation(animation: ViewAnimationVO<*>?) {
        (animation as? TranslationYAnimationVO)?.data?.let {
            val fromYOffset = dpToPx(view.context, it.from)
            view.translationY = fromYOffset
        }
    }

    private fun applyAnimatedValue(valueAnimator: ValueAnimator) {
        // A value that is not a Float falls back to 0f, which means no offset.
        view.translationY = valueAnimator.animatedValue as? Float ?: 0f
    }
}
