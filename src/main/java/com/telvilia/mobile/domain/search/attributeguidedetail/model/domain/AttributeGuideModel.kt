/*
 * Value object gathering a title, the selected attribute texts, a description and per-category
 * details; every field may be null.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.model.domain

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeGuideModel(
        val title: TextAttributeVO?,
        val selectedAttribute: List<TextAttributeVO>?,
        val description: TextAttributeVO?,
        val categories: List<AttributeCategoryDetail>?
) : VO
