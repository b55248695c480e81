package com.telvilia.mobile.domain.checkout.dto

import java.io.Serializable

/**
 * Success counts read isSuccess alone; failureReason does not affect them.
 */
data class OrderPaymentResult(
        val orderIndex: Int,
        val orderResult: OrderResult,
        val isSuccess: Boolean,
        val failureReason: FailureReason?,
) : Serializable {
    /**
     * 결제 실패 이유
     * - PAYMENT_FAILED: 결제에 실패
     * - USER_CANCELLED: 사용자 취소
     */
    enum class FailureReason {
        PAYMENT_FAILED,
        USER_CANCELLED,
    }
}
