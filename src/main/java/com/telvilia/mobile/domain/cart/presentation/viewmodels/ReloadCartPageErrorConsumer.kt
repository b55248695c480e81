/*
 * Handles cart reload failures in a fixed order. It runs the optional completion callback first.
 * It then sends a CartInvalidateError to the view model's invalidate handling, and any other error
 * to a full item-changed event.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.foundation.arch.VoidEvent

import io.reactivex.rxjava3.functions.Consumer

internal class ReloadCartPageErrorConsumer(
    private val onComplete: Runnable?,
    private val viewModel: CartPaginationViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Runs before the branch, so the callback fires on both error paths.
        onComplete?.run()
        if (t is CartApiError.CartInvalidateError) {
            viewModel.handleInvalidateCart(t)
        } else {
            viewModel.allItemChangedLiveData.setValue(VoidEvent())
        }
    }
}
