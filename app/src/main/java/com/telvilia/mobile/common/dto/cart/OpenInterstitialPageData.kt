/*
 * Optional URL and request parameters of any type; both default to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class OpenInterstitialPageData(
        val url: String? = null,
        val requestParam: Map<String, Any>? = null
): VO
