/*
 * Error handler for loading the pre-main lite configuration; every throwable is silently dropped.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object LoadPreMainLiteConfigurationErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
