/*
 * One benefit entry: styled title text, image action items, an action and an image button, each
 * optional.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class CEBenefitItemInfo(
    val title: List<TextAttributeVO>? = null,
    val items: List<ImageActionInfo>? = null,
    val action: ActionInfo? = null,
    val info: ImageButtonInfo? = null) : DTO
