/*
 * Builds ValueAnimators that write straight to a view from their update callbacks. One fades alpha
 * from 0 to 1, and the other moves the layout width between two pixel values with an ease-in-out
 * curve. Callers start and cancel the returned animators themselves.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.createAlphaAnimator(
    duration: Long,
): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
    this.duration = duration
    addUpdateListener { updateAlpha(this@createAlphaAnimator, it) }
}

private fun updateAlpha(
    view: View,
    valueAnimator: ValueAnimator,
) {
    view.alpha = valueAnimator.animatedValue as Float
}

fun View.createWidthAnimator(
    from: Int,
    to: Int,
    startDelay: Long = 0,
    duration: Long = 0,
): ValueAnimator = ValueAnimator.ofInt(from, to).apply {
    this.startDelay = startDelay
    this.duration = duration
    interpolator = AccelerateDecelerateInterpolator()
    addUpdateListener { updateWidth(this@createWidthAnimator, it) }
}

private fun updateWidth(
    view: View,
    valueAnimator: ValueAnimator,
) {
    // When the view has no layout params yet, this does nothing. Assigning the params back is what
    // makes the new width take effect.
    view.layoutParams?.apply {
        width = valueAnimator.animatedValue as Int
        view.layoutParams = this
    }
}
