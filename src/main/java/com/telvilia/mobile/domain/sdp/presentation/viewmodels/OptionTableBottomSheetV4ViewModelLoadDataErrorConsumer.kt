/*
 * Error callback for loading the option table: it ignores the Throwable and switches the view
 * model to its Fallback state, passing the three strings it was given.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal class OptionTableBottomSheetV4ViewModelLoadDataErrorConsumer(
    private val viewModel: OptionTableBottomSheetV4ViewModel,
    private val errorTitle: String,
    private val errorMessage: String,
    private val errorAction: String
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(throwable: Throwable) {
        viewModel.showFallback(errorTitle, errorMessage, errorAction)
    }
}
