/*
 * Nullable quantity counts and an optional action for one item.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only buyableQuantity and quantity can be changed after construction.
 */
data class ItemQuantityInfo(
    var buyableQuantity: Int? = null,
    val remainQuantity: Int? = null,
    var quantity: Int? = null,
    val action: ActionInfo? = null
) : DTO
