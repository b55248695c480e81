/*
 * Holds the parts of a message block, all nullable: an image, title and description text lists,
 * and optional rich-text info, icons and a URL.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The last four properties default to null, so callers can pass only image, title and description.
 */
data class MessageDescriptionVO(
        val image: ImageVO?,
        val title: List<TextAttributeVO>?,
        val description: List<TextAttributeVO>?,
        val info: List<RichTextItemVO<*>>? = null,
        val infoEndIcon: RichTextItemVO<*>? = null,
        val url: String? = null,
        val titleStartIcon: RichTextItemVO<*>? = null
) : VO
