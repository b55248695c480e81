/*
 * Carries one option tab as a BaseItemDTO, with every field nullable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * Title and message are lists of rich-text items.
 */
data class OptionTab(
        val style: String?,
        val title: List<RichTextItemVO<*>>?,
        val expandButton: ExpandButton?,
        val items: List<TabItemDTO>?,
        val message: List<RichTextItemVO<*>>?
) : BaseItemDTO()
