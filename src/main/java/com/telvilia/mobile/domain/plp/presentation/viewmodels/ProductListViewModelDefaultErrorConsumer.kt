/*
 * Default error handler that prints the stack trace to standard error and does nothing else.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object ProductListViewModelDefaultErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
