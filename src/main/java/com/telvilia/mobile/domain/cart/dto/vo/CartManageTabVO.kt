/*
 * Holds an optional manage-tab URL and its optional tooltip data.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.foundation.dto.VO

data class CartManageTabVO(
    val url: String?,
    val tooltips: CartToolTipVO?
) : VO
