/*
 * Carries tooltip content in three optional lists, plain text attributes, animated text attributes
 * and rich-text items, each null unless supplied.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class WowToolTipVO (
        val descriptions: List<TextAttributeVO>? = null,
        val animDescriptions: List<TextAttributeVO>? = null,
        val descriptionsRichText: List<RichTextItemVO<*>>? = null
) : VO
