/*
 * Plain class, so equals compares identity; quantity defaults to 1, ids to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

class SelectInfoForATC(
        val vendorItemId: Long? = null,
        val quantity: Int = 1,
        val productId: Long? = null,
        val itemId: Long? = null
) : VO
