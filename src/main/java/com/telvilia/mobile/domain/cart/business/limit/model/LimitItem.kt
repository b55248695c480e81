/*
 * Describes one limited cart item with optional title, property and total count texts plus a
 * thumbnail image, each defaulting to null.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class LimitItem(
    val itemTitle: TextAttributeVO? = null,
    val property: TextAttributeVO? = null,
    val thumbnail: ImageVO? = null,
    val totalCount: TextAttributeVO? = null
) : VO
