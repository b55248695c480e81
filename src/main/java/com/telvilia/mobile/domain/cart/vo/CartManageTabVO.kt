/*
 * Pairs a nullable url with optional tooltip data for the manage tab.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.domain.cart.dto.CartToolTipVO
import com.telvilia.mobile.foundation.dto.VO

data class CartManageTabVO (
    val url: String?,
    val tooltips: CartToolTipVO?
): VO
