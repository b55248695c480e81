/*
 * Holds the body of a bottom sheet: an optional rich-text description, an image and a style, each
 * defaulting to null so any may be absent.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomSheetContentsVO(
    val description: List<RichTextItemVO<*>>? = null,
    val image: ImageVO? = null,
    val style: StyleVO? = null
): VO
