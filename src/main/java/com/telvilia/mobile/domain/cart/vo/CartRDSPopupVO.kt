/*
 * Mutable holder of a footer type and button rows, both defaulting to null.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.foundation.dto.VO

class CartRDSPopupVO(
    var footerType: String? = null,
    var buttons: List<CartButtonRow> ? = null
): VO
