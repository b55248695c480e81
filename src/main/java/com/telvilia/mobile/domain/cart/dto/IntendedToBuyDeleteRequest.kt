/*
 * Holds an optional URL and post body for deleting an intended-to-buy item.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class IntendedToBuyDeleteRequest(
        val url: String? = null,
        val postData: Map<String, Any?>? = null
) : VO
