/*
 * Immutable value object with one Int height; CouponSectionV2 passes dp values.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class Divider(
    val height: Int
) : VO
