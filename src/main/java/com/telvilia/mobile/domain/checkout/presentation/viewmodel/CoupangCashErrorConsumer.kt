/*
 * An RxJava error consumer that drops every Throwable, with no logging.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object CoupangCashErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        //no-op
    }
}
