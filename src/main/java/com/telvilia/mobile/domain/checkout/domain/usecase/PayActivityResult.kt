/*
 * Closed set of outcomes returned by PayActivityResultUseCaseImpl. Callers can match on every
 * subclass exhaustively, and DoNothing is the shared object returned when there is no pay data to
 * handle.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.OrderResult
import com.telvilia.mobile.domain.checkout.dto.PayResult

sealed class PayActivityResult {
    data class PayResultSuccess(
        val orderResult: OrderResult?,
        val payType: String?,
        val checkoutPageVO: CheckoutPageVO?,
        val orderCheckoutPageVO: CheckoutPageVO?
    ) : PayActivityResult()

    data class PayResultFail(
        val orderResult: OrderResult?,
        val payResult: PayResult?
    ) : PayActivityResult()

    data class PayResultCancel(
        val isRefreshPurchaseBtn: Boolean
    ) : PayActivityResult()

    /**
     * orderResult is private here and in PayResultTypeUnknown, so callers can read only payResult.
     * It still takes part in the generated equals and toString.
     */
    data class PayResultOosFail(
        private val orderResult: OrderResult?,
        val payResult: PayResult?
    ) : PayActivityResult()

    data class PayResultTypeUnknown(
        private val orderResult: OrderResult?,
        val payResult: PayResult?
    ) : PayActivityResult()

    object DoNothing : PayActivityResult()
}
