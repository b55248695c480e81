/*
 * Bundles the popup's content blocks with its logging and a separate close logging. None of the
 * three has a default, so callers must pass each.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCouponPopupVO(
    val popup: List<CartCouponBadgeContentsVO>?,

    val logging: LoggingVO?,

    val closeLogging: LoggingVO?
) : VO
