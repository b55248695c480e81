/*
 * Carries a best-seller nudge as a BaseItemDTO: category title and rank as text attribute lists,
 * plus an action, each defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo

data class BestSellerNudgeItemDTO (
        val categoryTitle: List<TextAttributeVO>? = null,
        val rankInfo: List<TextAttributeVO>? = null,
        val action: ActionInfo? = null
) : BaseItemDTO()
