/*
 * Groups badge content blocks into one popup, with one logging object and a separate close
 * logging.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCouponPopupVO(
    val popup: List<CartCouponBadgeContentsVO>?,
    val logging: LoggingVO?,
    val closeLogging: LoggingVO?
): VO
