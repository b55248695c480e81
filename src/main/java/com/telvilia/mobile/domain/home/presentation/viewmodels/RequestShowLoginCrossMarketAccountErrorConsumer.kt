package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * Swallows cross-market account errors; nothing is logged or shown.
 */
internal object RequestShowLoginCrossMarketAccountErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
