/*
 * Error handler for showing the market selection popup that ignores every throwable.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object ShowMarketSelectionPopupErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
