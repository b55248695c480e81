/*
 * A header content row whose tooltip must be passed explicitly, even when null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO

data class CartWowSignUpNudgeRow(
    val topWowNudgeInfo: CartToolTipVO?
) : HeaderContent()
