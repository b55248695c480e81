/*
 * Network value for one guide category: an optional label, summary and detail text lines, any of
 * which may be null.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.model.network

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeCategoryDetailVO(
    val category: TextAttributeVO?,
    val summary: TextAttributeVO?,
    val details: List<TextAttributeVO>?
) : VO
