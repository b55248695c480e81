/*
 * Holds an optional url and an optional payload map; both default to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class SwitchRocketMarketItemActionVODataVO(
        val url: String? = null,
        val payload: Map<String, Any>? = null
) : VO
