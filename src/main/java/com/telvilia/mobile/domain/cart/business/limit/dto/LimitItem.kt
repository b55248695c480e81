/*
 * Data for one limited item row: title, property, order date, thumbnail and count, each optional
 * and null by default.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class LimitItem(
        val itemTitle: TextAttributeVO? = null ,
        val property: TextAttributeVO? = null,
        val orderDate: TextAttributeVO? = null,
        val thumbnail: ImageVO? = null,
        val totalCount: TextAttributeVO? = null
) : VO
