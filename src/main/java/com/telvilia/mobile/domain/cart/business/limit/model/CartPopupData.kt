/*
 * Pairs an optional system alert with logging data, both null by default.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartPopupData(
    val systemAlert: CartSystemAlert? = null,
    val logging: LoggingVO? = null
) : VO
