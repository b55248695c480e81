/*
 * Wraps optional cart details and a LandingRequestVO; requestCount is mutable and starts at one.
 */
package com.telvilia.mobile.domain.mlp.dto.action

import com.telvilia.mobile.domain.mlp.dto.LandingRequestVO
import com.telvilia.mobile.foundation.dto.VO

data class AddToCartVO(
        val addToCartInfo: AddToCartInfoVO? = null,
        val postPac: LandingRequestVO? = null,
        var requestCount: Int = 1
) : VO
