/*
 * Describes one cart header tab: optional type, tooltip, label and logging, plus badge and fixed
 * flags that default to false.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartTabVO(
    val type: String? = null,
    val tooltip: CartToolTipVO? = null,
    val displayNewBadge: Boolean = false,
    val tabFixed: Boolean = false,
    val label: CartTabLabel? = null,
    val logging : LoggingVO? = null
) : VO
