/*
 * Logs each Throwable through CheckoutUtils and takes no other action, such as dismissing or
 * reporting.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import io.reactivex.rxjava3.functions.Consumer

object UpdateParamErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        CheckoutUtils.logThrowable(it)
    }
}
