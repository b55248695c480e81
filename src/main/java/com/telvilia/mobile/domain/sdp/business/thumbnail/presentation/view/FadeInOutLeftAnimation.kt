/*
 * Fades a view in while sliding it rightward from one width left into place, or fades it out while
 * sliding it one width further left and then sets it GONE.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class FadeInOutLeftAnimation(
        private val view: View,
        private val fadeIn: Boolean
) : Animation() {

    /**
     * Both start values are read once when the animation is constructed, so the view needs its
     * measured width by then; e.g. width 200 fades in from translationX -200 to 0.
     */
    private val startAlpha = if (fadeIn) 0f else view.alpha
    private val startTranslation =
            if (fadeIn) -view.width.toFloat()
            else view.translationX

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (fadeIn) {
            view.visibility = View.VISIBLE
            view.alpha = startAlpha + (1 - startAlpha) * interpolatedTime
            view.translationX = startTranslation + (view.width * interpolatedTime)
        } else {
            view.alpha = startAlpha * (1 - interpolatedTime)
            view.translationX = startTranslation - (view.width * interpolatedTime)

            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            }
        }
    }
}
