/*
 * Carries an optional coupon redemption message, empty by default but still nullable.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartRedeemCouponItem(val message: String? = "") : VO
