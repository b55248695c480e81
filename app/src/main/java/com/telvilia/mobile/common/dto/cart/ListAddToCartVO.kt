/*
 * Carries current and maximum quantity, an enabled flag, and an optional cart item id.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ListAddToCartVO(
        val currentQuantity: Int,
        val maxQuantity: Int,
        val enabled: Boolean,
        val cartItemId: Long? = null
) : VO, Serializable
