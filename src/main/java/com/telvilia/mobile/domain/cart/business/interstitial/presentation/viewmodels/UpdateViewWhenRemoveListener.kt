/*
 * Waits for a progress animation to end, then refreshes the progress header from the summary and
 * posts the add or remove message through the view model, in that order.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderAddCart
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderRemoveCart
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.ProgressAnimatorListener
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.ProductSection

internal class UpdateViewWhenRemoveListener(
        private val viewModel: CartReminderViewModel,
        private val summary: CartTotalSummary,
        private val removeFromCart: Boolean,
        private val addCart: CartReminderAddCart?,
        private val removeCart: CartReminderRemoveCart?
) : ProgressAnimatorListener {
    override fun onAnimationEnd() {
        // The cast yields null when "ROCKET_FRESH" is missing or is not a ProductSection, so null
        // headers are passed on.
        viewModel.updateProgress((summary.sections?.get("ROCKET_FRESH") as? ProductSection)?.sectionHeaderV2?.contents)
        viewModel.showAddOrRemoveMessage(removeFromCart, addCart, removeCart)
    }
}
