/*
 * Carries the data for an empty cart area: a rich-text title and an optional text-button link,
 * both null by default.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class CartFBIEmptyAreaVO (
    val title: List<RichTextItemVO<*>>? = null,
    val link: TextButtonVO? = null
) : VO
