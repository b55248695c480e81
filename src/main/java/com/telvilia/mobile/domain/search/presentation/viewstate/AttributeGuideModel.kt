/*
 * Holds an attribute guide: a title, the selected attributes, a description and a list of category
 * groupings, all nullable.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeGuideModel(
    val title: TextAttributeVO?,
    val selectedAttribute: List<TextAttributeVO>?,
    val description:TextAttributeVO?,
    val categories: List<AttributeCategoryDetail>?
) : VO
