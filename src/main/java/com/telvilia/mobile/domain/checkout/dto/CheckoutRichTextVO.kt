/*
 * Holds a checkout rich-text block as an optional list of rich-text items of any item type.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_RICH_TEXT")
data class CheckoutRichTextVO(
        val richText: List<RichTextItemVO<*>>? = null) : Data(), VO
