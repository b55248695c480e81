package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * Errors are dropped without logging. Passing this as onError keeps RxJava from sending them to
 * its global handler.
 */
object RequestProductDetailErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
