/*
 * Swallows any error it receives without logging, rethrowing or changing any state.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object ClearTabWidgetCacheErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { /* no-op */ }
}
