/*
 * Error handler for the easy-login account status impression log that swallows every throwable.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object LogEasyLoginAccountStatusImpressionErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
