/*
 * Data holder for a display item with two rich-text price lines, an optional action, a right-side
 * icon and logging; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class TwoPriceItemVO(
    val priceDesc: List<RichTextItemVO<*>>? = null,
    val priceAndDiscount: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    val rightIcon: ImageVO? = null,
    val logging: LoggingVO? = null
) : VO
