/*
 * Rx Throwable consumer for the MVVM order request: it invokes the optional dismiss use case,
 * hides the loading bar and sends the localized message to the view model's error handler. Unlike
 * the landing failure consumer, it leaves the quantity-refresh flag untouched.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

internal class OrderMvvmErrorConsumer(
    private val dismissUseCase: DismissUseCase?,
    private val viewModel: OneTouchPurchaseViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleOrderMvvmError(t)
    }

    private fun handleOrderMvvmError(error: Throwable) {
        dismissUseCase?.invoke(VoidRequest)
        viewState.hideLoadingProgressBar.value = VoidEvent()
        viewModel.handleErrorMessage(error.localizedMessage)
    }

    private val viewState get() = viewModel.viewState
}
