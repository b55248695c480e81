/*
 * Error callback that discards every Throwable passed to it. As an object, it is one instance
 * shared by all subscriptions.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object ProductDetailActivityViewModelLoadProductDetailErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(throwable: Throwable) = Unit
}
