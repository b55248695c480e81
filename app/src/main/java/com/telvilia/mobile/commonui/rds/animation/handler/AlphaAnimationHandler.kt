/*
 * Drives a view's alpha from an alpha-animation VO using one reusable ValueAnimator. bindAnimation
 * configures that animator from the VO data and starts it only when asked. getAnimator exposes the
 * animator, and cancel stops it. Each bind replaces the previous listeners, so the animation's end
 * applies only the latest VO's target alpha.
 */
package com.telvilia.mobile.commonui.rds.animation.handler

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.animation.view.AlphaAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.commonui.rds.animation.DefaultInterpolation

class AlphaAnimationHandler(private val view: View) : AnimationHandler {
    override fun prepareAnimation(vo: ViewAnimationVO<*>?) {
    }

    /**
     * Created on the first bind that has data and reused on later binds; null until then.
     */
    private var animator: Animator? = null

    override fun getAnimator(): Animator? = animator

    override fun bindAnimation(vo: ViewAnimationVO<*>?, start: Boolean) {
         val alphaAnimationVO = (vo as? AlphaAnimationVO) ?: return
         val data = alphaAnimationVO.data ?: return

        val from: Float = data.from
        val to = data.to

        // 기존에 세팅된 애니메이션 리스너 제거 - 기존 위에 update animation 만 수행하기 위해
        animator?.removeAllListeners()
        (animator as? ValueAnimator)?.also {
            // Listeners were removed just above, so cancelling here cannot let the previous
            // binding's end listener write its old target alpha. The update listener added at
            // creation survives, because removeAllListeners leaves update listeners in place.
            cancel()
            it.setFloatValues(from, to)
        } ?: run {
            val valueAnimator = ValueAnimator.ofFloat(from, to)
            valueAnimator.addUpdateListener { updateAlpha(it) }
            animator = valueAnimator
        }
        // Sets the start alpha immediately, so a bind with start false still leaves the view at
        // from.
        view.alpha = from

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // noop
            }

            override fun onAnimationEnd(animation: Animator) {
                view.alpha = to
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        animator?.duration = data.duration
        animator?.startDelay = data.delay

        val interpolation = DefaultInterpolation.fromStringValue(data.interpolation)
        // A null interpolation makes ValueAnimator fall back to linear interpolation.
        animator?.interpolator = interpolation?.interpolator

        if (start) {
            animator?.start()
        }
    }

    override fun cancel() {
        animator?.cancel()
    }

    private fun updateAlpha(valueAnimator: ValueAnimator) {
        // Falls back to fully opaque when the animated value is not a Float.
        view.alpha = (valueAnimator.animatedValue as? Float ?: 1f)
    }
}
