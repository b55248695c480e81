/*
 * Pairs optional checkbox logging with an optional bottom-sheet item; as a plain class, equality
 * is by identity.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

class CartItemInfo(val checkBoxLogging: LoggingVO? = null,
                   val cartItemInfoVO: CartBottomSheetItem?= null): VO
