/*
 * Carries a checkout URL, its type and an optional request data map.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutUrlVO(
    val checkoutUrl: String?,
    val type: String?,
    val requestData: Map<String, Any>?
) : VO
