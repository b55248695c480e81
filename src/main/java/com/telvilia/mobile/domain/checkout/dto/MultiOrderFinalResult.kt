package com.telvilia.mobile.domain.checkout.dto

import java.io.Serializable

/**
 * 여러 주문 결제의 최종 결과
 */
data class MultiOrderFinalResult(
        val successfulOrders: List<OrderPaymentResult>,
        val failedOrders: List<OrderPaymentResult>,
) : Serializable {
    /**
     * 마지막 성공한 주문의 successReturnUrl 반환
     */
    val lastSuccessReturnUrl: String?
        get() = successfulOrders.lastOrNull()?.orderResult?.successReturnUrl
}
