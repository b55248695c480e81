/*
 * Holds a popup's footer type and button rows; both are mutable and default to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.foundation.dto.VO

class CartRDSPopupVO(var footerType: String? =null,
                     var buttons: List<CartButtonRow>? = null) : VO
