/*
 * One category section of the cart limit view: header texts, an optional exceeded message, its
 * LimitItem list, count text, border color and logging.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so a section can be built with no arguments; subTitle accepts rich
 * text items of any type.
 */
data class LimitCategorySection(
        val title: TextAttributeVO? = null,
        val description: TextAttributeVO? = null,
        val subTitle: List<RichTextItemVO<*>>? = null,
        val titleType: String? = null,
        val itemLimitExceedMessage: ItemLimitExceedMessage? = null,
        val itemList: List<LimitItem>? = null,
        val totalCount: List<TextAttributeVO>? = null,
        val borderColor: String? = null,
        val logging: LoggingVO? = null
) : VO
