/*
 * Holds one limit category: optional title, description, overflow message, list of limited items,
 * total count texts and a border colour given as a string.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class LimitCategorySection(
    val title: TextAttributeVO? = null,
    val description: TextAttributeVO? = null,
    val itemLimitExceedMessage: ItemLimitExceedMessage? = null,
    val itemList: List<LimitItem>? = null,
    val totalCount: List<TextAttributeVO>? = null,
    val borderColor: String? = null
) : VO
