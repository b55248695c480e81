/*
 * Groups an optional title, description texts, limit category sections and confirm message with
 * two separate logging values; every field defaults to null, so any subset may be supplied.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartLimitVO constructor(
        val title: TextAttributeVO? = null,
        val descriptions: List<TextAttributeVO>? = null,
        val limitCategorySections: List<LimitCategorySection>? = null,
        val confirmMessage: TextAttributeVO? = null,
        val logging: LoggingVO? = null,
        val existLogging: LoggingVO? = null
) : VO
