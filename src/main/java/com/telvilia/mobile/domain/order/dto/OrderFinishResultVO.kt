/*
 * Holds the result of finishing an order: an order id, a payment token, payment and return URLs,
 * and a needPayment flag.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Only needPayment is non-null, so callers must handle a missing id, token or URL.
 */
data class OrderFinishResultVO(val orderId: String?,
                               val paymentToken: String?,
                               val paymentUrl: String?,
                               val successReturnUrl: String?,
                               val failReturnUrl: String?,
                               val needPayment: Boolean) : VO
