/*
 * Mutable holder for selected cart item ids and a source type, both null unless set.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartLimitPayLoad constructor(
        var selectedCartItemIds: List<String>? = null,
        var sourceType: String? = null
) : VO
