package com.telvilia.mobile.domain.checkout.dto

import java.io.Serializable

/**
 * 혼합 주문 결과
 */
data class MixedOrderResult(
        val orders: List<OrderResult>,
) : Serializable
