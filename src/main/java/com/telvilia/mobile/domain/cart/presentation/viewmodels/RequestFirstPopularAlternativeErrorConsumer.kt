/*
 * Swallows every error from the first popular alternative request with no side effect.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object RequestFirstPopularAlternativeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // ignore
    }
}
