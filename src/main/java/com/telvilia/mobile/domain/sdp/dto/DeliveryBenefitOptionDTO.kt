/*
 * Carries one delivery benefit option: a selection state, a click state, an action, rich-text
 * benefit and description, a style and an image for the right side.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * selected defaults to false and clickable to true, but both are nullable, so an explicit null can
 * still arrive.
 */
data class DeliveryBenefitOptionDTO(
    val selected: Boolean? = false,
    val clickable: Boolean? = true,
    val action: ActionInfo? = null,
    val deliveryBenefit: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val style: StyleVO? = null,
    val rightImage: ImageVO? = null,
) : DTO
