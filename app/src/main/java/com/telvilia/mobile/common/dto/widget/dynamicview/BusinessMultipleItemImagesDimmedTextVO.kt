/*
 * Holds the dimmed overlay content for a multiple-images item: rich text pieces, an image and a
 * margin, each optional and null by default.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessMultipleItemImagesDimmedTextVO(
    val text: List<RichTextItemVO<*>>? = null,
    val image: ImageVO? = null,
    val margin: MarginVO? = null
): VO
