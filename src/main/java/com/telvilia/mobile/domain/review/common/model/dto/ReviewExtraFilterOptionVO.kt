/*
 * Groups the selectable items of one review filter under a key and display name, with placeholder
 * text attributes.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so an instance can be built from partial data.
 */
data class ReviewExtraFilterOptionVO(val filterKey: String? = null,
                                     val filterName: String? = null,
                                     val placeHolder: List<TextAttributeVO>? = null,
                                     val values: List<ReviewExtraFilterOptionItemVO>? = null) : VO
