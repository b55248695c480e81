/*
 * Passes a FloatingMessageBox dismissal on to the product list view model, so it can react when
 * the bottom floating nudge is closed.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.domain.plp.presentation.view.widget.FloatingMessageBox
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel

internal class BottomFloatingNudgeCloseListener(
    private val model: ProductListViewModel
) : FloatingMessageBox.OnCloseListener {
    override fun onDismiss() {
        model.onBottomFloatingNudgeClose()
    }
}
