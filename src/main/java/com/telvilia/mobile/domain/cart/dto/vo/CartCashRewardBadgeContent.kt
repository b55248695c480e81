/*
 * One text piece of the cash reward badge: rich-text items plus a style, each nullable and
 * defaulting to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCashRewardBadgeContent(
    val content: List<RichTextItemVO<*>>? = null,

    val style: StyleVO? = null
) : VO
