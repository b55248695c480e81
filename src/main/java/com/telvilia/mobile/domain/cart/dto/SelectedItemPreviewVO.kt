/*
 * Holds an optional list of cart preview items, an optional button and optional rich-text
 * quantity; every field defaults to null, so a no-argument instance is valid.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class SelectedItemPreviewVO(
    val previewList: List<CartPreviewItemVO>? = null,
    val selectedCountButton: ButtonVO? = null,
    val quantity: List<RichTextItemVO<*>>? = null
) : VO
