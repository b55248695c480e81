/*
 * Holds optional product, vendor item and item ids, and each one is null by default.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class WishSimilarPayload(
    val productId: Long? = null,
    val vendorItemId: Long? = null,
    val itemId: Long? = null
) : VO
