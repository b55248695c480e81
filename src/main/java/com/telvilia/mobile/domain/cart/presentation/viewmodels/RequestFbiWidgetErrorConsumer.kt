/*
 * Swallows every error from the Fbi widget request; the body is empty.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object RequestFbiWidgetErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
