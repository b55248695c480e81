/*
 * Logs each Throwable through CheckoutUtils; it neither dismisses nor reports an availability
 * event.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import io.reactivex.rxjava3.functions.Consumer

object PayResultMvvmErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        CheckoutUtils.logThrowable(it)
    }
}
