/*
 * One-shot layout listener that aligns the popup tooltip's arrow with the stored anchor view after
 * the first layout change.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.view.View

class TooltipLayoutListener : View.OnLayoutChangeListener {
    lateinit var view: View
    lateinit var popup: FarAwayTooltipPopup

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so that later layouts queue no further alignments.
        view.removeOnLayoutChangeListener(this)
        popup.tooltip.post(TooltipPopupRunnable(popup, this.view))
    }
}
