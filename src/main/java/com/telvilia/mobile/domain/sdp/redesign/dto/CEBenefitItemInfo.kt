/*
 * Describes one benefit entry: title text attributes, image action items, an action and image
 * button info, each optional and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class CEBenefitItemInfo(
    val title: List<TextAttributeVO>? = null,
    val items: List<ImageActionInfo>? = null,
    val action: ActionInfo? = null,
    val info: ImageButtonInfo? = null
) : DTO
