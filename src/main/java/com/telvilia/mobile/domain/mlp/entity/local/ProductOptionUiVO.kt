/*
 * Holds one option's rich-text lists for tag and option text, price and delivery, and unit price.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductOptionUiVO(
    val selectedTagAndOption: List<RichTextItemVO<*>>? = null,
    val tagAndOption: List<RichTextItemVO<*>>? = null,
    val priceAndDeliveryInfo: List<RichTextItemVO<*>>? = null,
    val unitPriceInfo: List<RichTextItemVO<*>>? = null,
    var selected: Boolean? = null
) : VO
