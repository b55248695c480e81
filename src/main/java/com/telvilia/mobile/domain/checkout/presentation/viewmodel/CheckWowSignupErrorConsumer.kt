/*
 * Runs on any error from the signup check: it dismisses through the optional use case, then logs
 * the Throwable.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

class CheckWowSignupErrorConsumer (private val dismissUseCase: DismissUseCase?) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // A null dismissUseCase skips dismissal, and logging still happens.
        dismissUseCase?.invoke(VoidRequest)
        CheckoutUtils.logThrowable(it)
    }
}
