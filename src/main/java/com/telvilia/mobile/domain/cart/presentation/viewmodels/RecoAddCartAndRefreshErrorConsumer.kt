/*
 * Handles add-to-cart-and-refresh failures by logging the message, or an empty string when it is
 * null. When resetLoading is set, it also posts Event(false) to the view model's add-to-cart
 * loading live data.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.logger.Logger

import io.reactivex.rxjava3.functions.Consumer

internal class RecoAddCartAndRefreshErrorConsumer(
    private val resetLoading: Boolean,
    private val viewModel: CartPaginationViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Logger.logDebug(t.message ?: "")
        if (resetLoading) {
            viewModel.addToCartLoadingLiveData.setValue(Event(false))
        }
    }
}
