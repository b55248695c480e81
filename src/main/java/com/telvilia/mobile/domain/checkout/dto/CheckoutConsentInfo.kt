/*
 * Holds the consent header: rich-text title and subtitle lists, border and arrow icon color
 * strings, and click information, all nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The star projection lets each rich-text list hold items of any type argument.
 */
data class CheckoutConsentInfo(
        val title: List<RichTextItemVO<*>>? = null,
        val subTitle: List<RichTextItemVO<*>>? = null,
        val borderColor: String? = null,
        val arrowIconColor: String? = null,
        val clickableInfo: ClickableInfo? = null
) : VO
