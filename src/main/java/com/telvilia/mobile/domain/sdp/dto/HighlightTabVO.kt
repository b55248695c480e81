/*
 * Carries an optional list of rich text items, null when omitted.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class HighlightTabVO(
        val text: List<RichTextItemVO<*>>? = null
) : BaseItemDTO()
