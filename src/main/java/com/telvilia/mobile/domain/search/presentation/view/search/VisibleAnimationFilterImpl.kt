/*
 * Decides whether an item is visible enough to animate by asking the measurer for its image view's
 * visible ratio.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import com.telvilia.mobile.foundation.util.L

class VisibleAnimationFilterImpl(
    private val visibilityMeasurer: ViewVisibilityMeasurer
) : DrawableAnimationFilter {

  companion object {
    private const val TAG = "VisibleAnimFilter"
  }

  override fun isDrawableVisibleEnough(item: AnimatableItem): Boolean {
    val visibilityRatio = visibilityMeasurer.getVisibilityRatio(item.imageView)
    val threshold = 0.25f
    // The item passes when at least a quarter of its view shows: a ratio of 0.25 passes and 0.24
    // fails.
    val isVisible = visibilityRatio >= threshold

    L.b(TAG, "ImageView visibility: ${(visibilityRatio * 100).toInt()}% (threshold: ${(threshold * 100).toInt()}%) - visible enough: $isVisible")

    return isVisible
  }
}
