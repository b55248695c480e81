/*
 * Wraps a non-null post data map; as a data class, compares by content.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class RocketMarketUpdateBottomSheetPayload(
        val postData: Map<String, Any>
) : VO
