/*
 * Value object carrying a single optional, mutable error message.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CouponRedeemInfo(
    var errorMessage: String? = null
) : VO
