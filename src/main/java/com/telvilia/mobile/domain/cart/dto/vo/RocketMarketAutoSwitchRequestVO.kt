/*
 * Holds a URL and a payload map for an auto-switch request. Both default to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class RocketMarketAutoSwitchRequestVO (
    val url : String? = null,
    val payload : Map<String, Any>? = null
) : VO
