/*
 * Logs any error passed to it. When the availability logger judges the error reportable, it also
 * records an ACTIONABLE unavailability event under the oneClickPurchase area. That event carries
 * the oneclickHandleErrorException key, the error message and the OneTouchPurchaseActivity page
 * name.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import io.reactivex.rxjava3.functions.Consumer

object HandleErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        CheckoutUtils.logThrowable(it)
        // Errors that are not reportable are only logged through CheckoutUtils.
        if (CheckoutAvailabilityLogger.isReportable(it)) {
            CheckoutAvailabilityLogger.logEvent(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "oneClickPurchase",
                "oneclickHandleErrorException",
                it.message,
                pageName = "OneTouchPurchaseActivity"
            )
        }
    }
}
