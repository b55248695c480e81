/*
 * Error handler for observing the home list next-request info; every throwable is ignored.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object ObserveHomeListNextRequestInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
