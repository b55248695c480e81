/*
 * Carries one item for an add-to-cart request; quantity defaults to 0, while the other fields
 * default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AddToCartItemInfo(
        val vendorItemId: String? = null,
        val quantity: Int? = 0,
        val productId: String? = null,
        val itemId: String? = null
): DTO
