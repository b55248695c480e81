/*
 * Describes a text button through descriptive text attributes, rich text content, an optional
 * image and the action to run.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class TextButtonInfo(
    val description: List<TextAttributeVO>? = null,
    val content: List<RichTextItemVO<*>>? = null,
    val itemSpacing: Int? = 0,
    val image: ProductDetailImage? = null,
    val action: ActionInfo? = null
) : DTO
