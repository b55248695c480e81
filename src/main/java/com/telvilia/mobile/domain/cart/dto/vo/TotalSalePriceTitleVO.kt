/*
 * Pairs an optional style with optional rich-text content for the total sale price title, both
 * null unless supplied.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class TotalSalePriceTitleVO(
    val style: StyleVO? = null,
    val content: List<RichTextItemVO<*>>? = null
) : VO
