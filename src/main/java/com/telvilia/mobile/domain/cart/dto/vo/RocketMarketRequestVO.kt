/*
 * Holds an optional request URL and post data; both default to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class RocketMarketRequestVO(
        val requestUrl: String? = null,
        val postData: Map<String, Any>? = null
) : VO
