/*
 * Checkout request input; query parameters are a list of entries, so keys may repeat and their
 * order is kept.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment

import com.telvilia.mobile.foundation.dto.DTO

data class RequestCheckoutUseCaseParam (
    val url: String,
    val queryParameters: List<MutableMap.MutableEntry<String, String>>,
    val startTime: Long
): DTO
