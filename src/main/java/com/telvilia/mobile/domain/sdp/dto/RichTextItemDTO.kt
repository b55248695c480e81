/*
 * Adds rich text to BaseItemDTO, with style held as a plain String and a StyleVO kept under the
 * field space.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RichTextItemDTO (
		val richText: List<RichTextItemVO<*>>? = null,
        val style:String? = null,
        val space: StyleVO? = null
): BaseItemDTO()
