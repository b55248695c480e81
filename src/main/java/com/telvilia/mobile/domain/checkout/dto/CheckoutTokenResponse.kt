/*
 * Pairs a token with masked text, either of which may be null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutTokenResponse(
    val token: String?,
    val maskedText: String?
) : VO
