/*
 * Fades a view in while sliding it leftward from one width right into place, or fades it out while
 * sliding it right by fixedWidth (its own width when that is null) and then sets it GONE.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class FadeInOutRightAnimation(
    private val view: View,
    private val fadeIn: Boolean,
    private val fixedWidth: Float? = null
) : Animation() {
    private val startAlpha = if (fadeIn) 0f else view.alpha
    private val startTranslation =
        if (fadeIn) {
            view.width.toFloat()
        } else {
            view.translationX
        }

    override fun applyTransformation(percent: Float, t: Transformation?) {
        if (fadeIn) {
            view.visibility = View.VISIBLE
            view.alpha = startAlpha + (1 - startAlpha) * percent
            view.translationX = startTranslation - (view.width * percent)
        } else {
            view.alpha = startAlpha * (1 - percent)
            // With fixedWidth 120 and a starting translationX of 0, fade-out ends at 120 whatever
            // the measured width is.
            view.translationX = startTranslation + ((fixedWidth?: view.width.toFloat()) * percent)

            if (percent == 1f) {
                view.visibility = View.GONE
            }
        }
    }
}
