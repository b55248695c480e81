/*
 * Groups a thumbnail image with a title and a final price with tag, each text given as a list of
 * rich text items of any content type.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All three fields default to null.
 */
data class HorizonalProductInfoVO(
    val thumbnail: ImageVO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val finalPriceWithTag: List<RichTextItemVO<*>>? = null
): VO
