/*
 * On an error, dismisses through the optional use case and logs the Throwable. For errors the
 * availability logger deems reportable, it also sends an ACTIONABLE event keyed
 * oneclickRelandingException with the message and the OneTouchPurchaseActivity page name.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

class ReLandingErrorConsumer(private val dismissUseCase: DismissUseCase?) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Dismissing first means the two logging steps do not hold back the dismissal.
        dismissUseCase?.invoke(VoidRequest)
        CheckoutUtils.logThrowable(it)
        // it.message may be null and is passed on unchanged.
        if (CheckoutAvailabilityLogger.isReportable(it)) {
            CheckoutAvailabilityLogger.logEvent(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "oneClickPurchase",
                "oneclickRelandingException",
                it.message,
                pageName = "OneTouchPurchaseActivity"
            )
        }
    }
}
