/*
 * Decides whether a sticky view shows by comparing the target view's bottom with two thresholds,
 * keeping the previous answer between them.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.view.View

internal class OverlayStickyStrategy : StickyStrategy {
    private var visible = false

    fun show() {
        visible = true
    }

    fun hide() {
        visible = false
    }

    override fun shouldShow(targetView: View, stickyView: View, tolerance: Int): Boolean {
        // A tolerance of -1 is treated as 0.
        val adjustedTolerance = if (tolerance == -1) 0 else tolerance
        val targetViewVisibleBottom = targetView.bottom
        val stickyViewExpectedBottom = adjustedTolerance + stickyView.measuredHeight

        return when {
            targetViewVisibleBottom <= adjustedTolerance -> {
                visible = true
                true
            }
            // Example: with tolerance 0 and a sticky height of 48, bottom 0 shows, 60 hides, and
            // 30 keeps the last result, as set here or by show and hide.
            targetViewVisibleBottom > stickyViewExpectedBottom -> {
                visible = false
                false
            }
            else -> visible
        }
    }
}
