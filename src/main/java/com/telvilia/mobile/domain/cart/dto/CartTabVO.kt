/*
 * One header tab: its type, an optional tooltip and an optional new-badge flag, all nullable.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartTabVO(
    val type: String?,
    val tooltip: CartToolTipVO?,
    val displayNewBadge: Boolean?
) : VO
