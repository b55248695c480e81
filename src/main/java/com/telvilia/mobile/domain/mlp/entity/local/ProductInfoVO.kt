/*
 * Groups an optional thumbnail with two optional rich-text price lists: the original price and the
 * final price with its tag.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductInfoVO(
    val thumbnail: ImageVO? = null,
    val originalPrice: List<RichTextItemVO<*>>? = null,
    val finalPriceWithTag: List<RichTextItemVO<*>>? = null
) : VO
