/*
 * An RxJava error consumer that ignores every Throwable it receives, without logging.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object BetterOfferErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        //no op
    }
}
