/*
 * Groups preview items with the selected cart item ids and logging data; every field may be null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class FreshPreviewVO(
    val freshItems: List<FreshPreviewItemVO>? = null,
    val selectedCartItemIds: List<Long>? = null,
    val logging: LoggingVO? = null
) : VO
