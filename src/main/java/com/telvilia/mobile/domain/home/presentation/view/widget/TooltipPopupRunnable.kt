/*
 * Runnable that aligns the popup tooltip's arrow horizontally with the given anchor view.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.view.View

internal class TooltipPopupRunnable(
    private val popup: FarAwayTooltipPopup,
    private val view: View
) : Runnable {

    override fun run() {
        popup.tooltip.alignArrowXWithAnchor(view)
    }

}
