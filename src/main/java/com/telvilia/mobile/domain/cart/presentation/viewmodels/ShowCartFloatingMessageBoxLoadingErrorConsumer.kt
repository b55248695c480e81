/*
 * Error handler for the floating message box loading stream; it passes the message, which may be
 * null, to L.d.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.functions.Consumer

internal object ShowCartFloatingMessageBoxLoadingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.d(t.message)
    }
}
