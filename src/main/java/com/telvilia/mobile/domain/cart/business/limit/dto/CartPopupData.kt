/*
 * Pairs an optional system alert with a logging value; both are null unless supplied.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartPopupData constructor(
        val systemAlert: CartSystemAlert? = null,
        val logging: LoggingVO? = null
) : VO
