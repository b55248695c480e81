/*
 * Describes a pay-later toggle event with an optional URL, payload map and cart item id.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class PayLaterToggleActionEventVO(
    val url: String? = null,
    val payload: Map<String, Any>? = null,
    val cartItemId: Long? = null
) : VO
