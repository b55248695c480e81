/*
 * Describes one attribute category: its label, a summary and a list of detail texts, any of which
 * may be null.
 */
package com.telvilia.mobile.domain.search.dto.attributeguidedetail

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeCategoryDetailVO(
        val category: TextAttributeVO?,
        val summary: TextAttributeVO?,
        val details: List<TextAttributeVO>?
): VO
