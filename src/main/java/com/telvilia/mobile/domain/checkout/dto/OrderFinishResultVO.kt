/*
 * Carries an order-finish result: nullable order id, payment token and URLs, plus a required
 * needPayment flag.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class OrderFinishResultVO(
    val orderId: String?,
    val paymentToken: String?,
    val paymentUrl: String?,
    val successReturnUrl: String?,
    val failReturnUrl: String?,
    val needPayment: Boolean
) : VO
