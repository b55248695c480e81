/*
 * Holds a product's top tag as optional rich-text items plus an optional style, both null by
 * default.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class MlpProductTopTagVO(
        val richText : List<RichTextItemVO<*>>? = null,
        val style: StyleVO? = null
) : VO
