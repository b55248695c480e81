/*
 * Error handler for the header dropdown tooltip check that swallows every throwable without
 * logging.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object CheckHeaderDropdownToolTipErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // NOP
    }
}
