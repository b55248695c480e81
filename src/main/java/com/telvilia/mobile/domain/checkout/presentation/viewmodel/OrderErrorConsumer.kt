/*
 * Rx Throwable consumer for a failed one-click order request. It invokes the optional dismiss use
 * case and logs the throwable. When the availability logger judges the error reportable, it also
 * records an actionable unavailability event tagged with the one-touch purchase page name. Unlike
 * the other order consumers here, it changes no view state and shows no message.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.functions.Consumer

internal class OrderErrorConsumer(
    private val dismissUseCase: DismissUseCase?
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleOrderError(t)
    }

    private fun handleOrderError(error: Throwable) {
        dismissUseCase?.invoke(VoidRequest)
        CheckoutUtils.logThrowable(error)
        // Errors that are not reportable stop after the general throwable log.
        if (CheckoutAvailabilityLogger.isReportable(error)) {
            CheckoutAvailabilityLogger.logWithPage(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "oneClickPurchase",
                "oneclickRequestOrderException",
                error.message,
                pageName = "OneTouchPurchaseActivity"
            )
        }
    }
}
