/*
 * Error handler for the intended-to-buy widget request; it passes the message, which may be null,
 * to L.a.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.functions.Consumer

internal object RequestIntendedToBuyWidgetErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.a(t.message)
    }
}
