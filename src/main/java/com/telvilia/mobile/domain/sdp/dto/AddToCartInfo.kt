/*
 * Pairs a target URL with its cart push request; both default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AddToCartInfo(
    val url: String? = null,
    val cartPushRequest: AddToCartRequestInfo? = null
) : DTO
