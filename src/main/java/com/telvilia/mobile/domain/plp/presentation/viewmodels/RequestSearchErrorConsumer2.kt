/*
 * Error consumer that only prints the throwable's stack trace, changing no state.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

object RequestSearchErrorConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
