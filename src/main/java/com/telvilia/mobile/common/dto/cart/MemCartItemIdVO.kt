/*
 * Holds a nullable cart item id that, being a var, can be reassigned.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class MemCartItemIdVO(
        var cartItemId: Long? = null
): VO
