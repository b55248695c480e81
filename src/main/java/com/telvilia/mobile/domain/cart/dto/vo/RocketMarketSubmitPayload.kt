/*
 * Wraps a non-null post data map as a value object for submission.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class RocketMarketSubmitPayload(
        val postData: Map<String, Any>
) : VO
