/*
 * Extension helpers that build, but do not start, ValueAnimators driving a view's alpha from 0 to
 * 1 or its layout width between two pixel values.
 */
package com.telvilia.mobile.domain.notification.widget

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

fun View.createAlphaAnimator(duration: Long): ValueAnimator {
  return ValueAnimator.ofFloat(0f, 1f).apply {
    this.duration = duration
    addUpdateListener { valueAnimator -> updateAlpha(this@createAlphaAnimator, valueAnimator) }
  }
}

private fun updateAlpha(view: View, valueAnimator: ValueAnimator) {
  view.alpha = valueAnimator.animatedValue as Float
}

/**
 * start is the delay before running. Both start and duration default to 0, so an animator built
 * with the defaults goes straight to the end value.
 */
fun View.createWidthAnimator(from: Int, to: Int, start: Long = 0, duration: Long = 0): ValueAnimator {
  return ValueAnimator.ofInt(from, to).also { animator ->
    animator.startDelay = start
    animator.duration = duration
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.addUpdateListener { valueAnimator -> updateWidth(this, valueAnimator) }
  }
}

/**
 * Does nothing for a view that has no layout params yet; reassigning the params is what requests a
 * new layout.
 */
private fun updateWidth(view: View, valueAnimator: ValueAnimator) {
  val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
  if (layoutParams != null) {
    layoutParams.width = valueAnimator.animatedValue as Int
    view.layoutParams = layoutParams
  }
}
