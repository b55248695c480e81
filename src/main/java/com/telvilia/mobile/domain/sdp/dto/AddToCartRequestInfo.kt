/*
 * Wraps the list of AddToCartItemInfo entries; the list itself may be null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AddToCartRequestInfo(
        val cartItems: List<AddToCartItemInfo>? = null
): DTO
