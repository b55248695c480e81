/*
 * Lists the outcomes of a one-touch payment. They are success with return data, cancellation with
 * tracking, and three failure variants. Each failure variant carries a different redirect target:
 * a fail page URL, an app scheme with a pay result, or a checkout URL with post data. A data-free
 * fallback completes the set.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO
import com.telvilia.mobile.domain.checkout.dto.PayResult

sealed class PayResponse {
    data class PaySuccess(
        val successReturnUrl: String?,
        val oneTouchPurchasePayment: OneTouchPurchasePaymentVO?,
        val isGoHomeAfterPurchase: Boolean?
    ) : PayResponse()

    /**
     * pageViewCount is the only non-nullable field among these payment outcome payloads.
     */
    data class PayCancel(
        val tracking: List<*>?,
        val pageViewCount: Int
    ) : PayResponse()

    data class PayFailRedirectFailPage(
        val failReturnUrl: String?
    ) : PayResponse()

    data class PayFailRedirectPaybox(
        val appScheme: String?,
        val payResult: PayResult?
    ) : PayResponse()

    data class PayFailRedirectCheckout(
        val checkoutRequestUrl: String?,
        val checkoutPostData: CheckoutLandingPostDataDTO?
    ) : PayResponse()

    object Fallback : PayResponse()
}
