/*
 * Mirrors the select-all logger for a single item's selection failure. Reportable errors become
 * one ACTIONABLE SERVER event with the "cartSingleSelectException" label. Errors that
 * isReportableError rejects are ignored.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * 장바구니 개별 아이템 선택 에러 가용성 로거
 */
internal object CheckItemAvailabilityErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) = logAvailabilityError(t)

    private fun logAvailabilityError(throwable: Throwable) {
        if (CartAvailabelityLogger.isReportableError(throwable)) {
            // screenName is the only named argument. The others are positional, so their order
            // must match actionable's parameter list.
            CartAvailabelityLogger.actionable(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "cartSelect",
                "cartSingleSelectException",
                throwable.message,
                CspUnavailableEvent.Source.SERVER,
                "apiError",
                screenName = "CartActivity"
            )
        }
    }
}
