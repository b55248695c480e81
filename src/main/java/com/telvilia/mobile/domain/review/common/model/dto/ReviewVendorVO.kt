/*
 * Holds a description as a nullable list of text attributes, nothing more.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewVendorVO(
    val description: List<TextAttributeVO>?
): VO
