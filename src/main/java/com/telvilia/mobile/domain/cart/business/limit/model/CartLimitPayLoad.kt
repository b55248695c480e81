/*
 * Request body for the landing call, filled field by field by the requester.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.foundation.dto.VO

data class CartLimitPayLoad(
    var selectedCartItemIds: List<String>? = null,
    var sourceType: String? = null
) : VO
