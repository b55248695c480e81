/*
 * Sends a failed select-all call's Throwable to CartAvailabelityLogger as an ACTIONABLE event from
 * the SERVER source. It does this only when isReportableError accepts the error; any other error
 * is dropped without a trace.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * 장바구니 전체 선택 에러 가용성 로거
 */
internal object CheckAllAvailabilityErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) = logAvailabilityError(t)

    private fun logAvailabilityError(throwable: Throwable) {
        if (CartAvailabelityLogger.isReportableError(throwable)) {
            // throwable.message can be null and is passed through unchanged. These fixed strings
            // differ from the single-item logger only in the exception label.
            CartAvailabelityLogger.actionable(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "cartSelect",
                "cartAllSelectException",
                throwable.message,
                CspUnavailableEvent.Source.SERVER,
                "apiError",
                screenName = "CartActivity"
            )
        }
    }
}
