/*
 * Rx Throwable consumer for a failed landing call: it invokes the optional dismiss use case, hides
 * the loading bar, passes the localized message to the view model's error handler and marks the
 * quantity refresh complete.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

internal class LandingFailureConsumer(
    private val dismissUseCase: DismissUseCase?,
    private val viewModel: OneTouchPurchaseViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleLandingFailure(t)
    }

    private fun handleLandingFailure(error: Throwable) {
        dismissUseCase?.invoke(VoidRequest)
        viewState.hideLoadingProgressBar.value = VoidEvent()
        viewModel.handleErrorMessage(error.localizedMessage)
        // Set to true even on failure, so observers of this flag see the refresh end.
        viewState.quantityRefreshComplete.value = true
    }

    /**
     * A getter, so the view model's current viewState is read on each access rather than captured
     * at construction.
     */
    private val viewState get() = viewModel.viewState
}
