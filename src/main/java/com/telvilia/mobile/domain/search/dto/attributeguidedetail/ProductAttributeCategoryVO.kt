/*
 * Groups a title, the selected attributes, a description and per-category detail entries; every
 * property is nullable and has no default.
 */
package com.telvilia.mobile.domain.search.dto.attributeguidedetail

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeCategoryVO  (
        val title: TextAttributeVO?,
        val selectedAttribute: List<TextAttributeVO>?,
        val description: TextAttributeVO?,
        val categories: List<ProductAttributeCategoryDetailVO>?
):VO
