/*
 * Rx Throwable consumer whose accept hands each error to an empty handler, so nothing is logged,
 * shown or dismissed.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import io.reactivex.rxjava3.functions.Consumer

internal data object LandingErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleLandingError(t)
    }

    // Landing errors are ignored.
    private fun handleLandingError(error: Throwable) {
    }
}
