/*
 * Describes one selectable extra filter option with its text, item ID and logging.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewExtraFilterOption(
    val title: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null,
    val itemId: String? = null,
    var isSelected: Boolean = false,
    val logging: LoggingVO? = null
) : VO
