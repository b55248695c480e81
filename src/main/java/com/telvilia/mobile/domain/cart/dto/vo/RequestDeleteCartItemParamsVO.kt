/*
 * Carries a cart-item delete request: the selected item IDs, additional-info parameters and two
 * flags. Only the flags have defaults.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

class RequestDeleteCartItemParamsVO(
    val selectedCartItemIds: Set<Long>?,
    val parameters: List<RequestPaginationParams.AdditionalInfoParam>?,
    val returnSelectedCartItemIds: Boolean = false,
    val isSelectedWowNudge: Boolean? = null,
) : VO
