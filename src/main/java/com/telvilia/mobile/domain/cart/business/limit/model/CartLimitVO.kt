/*
 * Response data for the limit explanation: a title, description lines, limit sections for each
 * category, a confirm message and logging. Every field is optional and null by default.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartLimitVO(
    val title: TextAttributeVO? = null,
    val descriptions: List<TextAttributeVO>? = null,
    val limitCategorySections: List<LimitCategorySection>? = null,
    val confirmMessage: TextAttributeVO? = null,
    val logging: LoggingVO? = null
) : VO
