/*
 * Describes a header that combines an optional ToggleButtonDTO with rich-text titles, subtitle,
 * description, line limit, padding and style.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Each field defaults to null, so callers pass only the parts they use.
 */
data class ToggleHeaderDTO(
    val toggle: ToggleButtonDTO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val headerTitle: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val titleMaxLines: Int? = null,
    val containerPadding: MarginVO? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
