/*
 * Sets start and end margins on layout params that support margins, writing left/right and
 * start/end together so both directions agree.
 */
package com.telvilia.mobile.rds.parts.util

import android.view.ViewGroup

fun ViewGroup.LayoutParams.setStartEndMargins(marginStart: Int = -1, marginEnd: Int = -1): ViewGroup.LayoutParams {
    return apply {
            // Params without margins are returned unchanged. A value below 0, such as the default
            // -1, leaves that side as it is.
            val marginLayoutParams = this as? ViewGroup.MarginLayoutParams ?: return@apply
            marginStart.takeIf { it >= 0 }?.apply {
                    marginLayoutParams.leftMargin = this
                    if (supportsMarginStart()) {
                        marginLayoutParams.marginStart = this
                    }
            }
            marginEnd.takeIf { it >= 0 }?.apply {
                    marginLayoutParams.rightMargin = this
                    if (supportsMarginStart()) {
                        marginLayoutParams.marginEnd = this
                    }
            }
    }
}

/**
 * Always returns true, so start and end are always written along with left and right.
 */
private fun supportsMarginStart() = true
