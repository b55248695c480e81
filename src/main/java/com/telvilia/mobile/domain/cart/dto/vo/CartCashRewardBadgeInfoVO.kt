/*
 * Groups the badge's title and description, both CartCashRewardBadgeContent, with logging; all
 * three default to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCashRewardBadgeInfoVO(
    val title: CartCashRewardBadgeContent? = null,
    val description: CartCashRewardBadgeContent? = null,
    val logging: LoggingVO? = null
) : VO {
}
