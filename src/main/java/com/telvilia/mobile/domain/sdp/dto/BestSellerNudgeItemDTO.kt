/*
 * Holds a best-seller nudge's category title, rank and action, each null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * The generated equals and hashCode ignore anything inherited from BaseItemDTO.
 */
data class BestSellerNudgeItemDTO(
    val categoryTitle: List<TextAttributeVO>? = null,
    val rankInfo: List<TextAttributeVO>? = null,
    val action: ActionInfo? = null
) : BaseItemDTO()
