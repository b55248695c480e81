/*
 * Immutable DTO value holding a product's benefit texts, their style, promotion rich-text items
 * and a flex-box layout.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property is nullable and defaults to null, so any subset may be supplied.
 */
data class ItemBenefitInfo(
    val benefits: List<TextAttributeVO>? = null,
    val style: StyleVO? = null,
    val promotionInfo: List<RichTextItemVO<*>>? = null,
    val benefitsFlexBox: FlexBoxVO? = null
) : DTO
