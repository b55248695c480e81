/*
 * Pairs a nullable landing URL with nullable post data for one direct purchase request.
 */
package com.telvilia.mobile.domain.checkout.dto.directpurchase

import com.telvilia.mobile.foundation.dto.VO

data class DirectPurchaseRequestVO(
        val landingUrl: String?,
        val postData: Map<String, Any>?
) : VO
