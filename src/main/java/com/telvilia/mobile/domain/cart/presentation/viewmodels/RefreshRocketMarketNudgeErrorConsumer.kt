package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * The error is dropped on purpose; the nudge simply keeps its current state.
 */
internal object RefreshRocketMarketNudgeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // ignore
    }
}
