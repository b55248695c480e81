/*
 * Error handler for the scroll-down stream that passes the throwable's message, which may be null,
 * to L.d.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.functions.Consumer

internal object OnScrollDownErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.d(t.message)
    }
}
