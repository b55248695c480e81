/*
 * Extension functions turn product attribute network data into lookups keyed by category title
 * text and into an AttributeGuideModel. The conversion changes the source network objects in place
 * instead of copying them.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.extentions

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeCategoryDetail
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeCategoryVO
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeDataVO

/**
 * Null detail lists give an empty map. A null title becomes an empty key, and when titles repeat,
 * toMap keeps the last category's summaries.
 */
public fun ProductAttributeDataVO.mapSummariesByTitle(): Map<String, List<TextAttributeVO>> {
   return this.productAttributeDetails?.map { attributeCategory ->
       attributeCategory.title?.text.orEmpty() to attributeCategory.categories?.mapNotNull { it.summary }.orEmpty()
    }?.toMap().orEmpty()
}

/**
 * Returns the first category whose title text equals attributeType exactly. Categories with no
 * title never match, and a null detail list gives null.
 */
public fun ProductAttributeDataVO.findCategoryByTitle(attributeType: String): ProductAttributeCategoryVO? {
    return this.productAttributeDetails?.firstOrNull {
        it.title?.text == attributeType
    }
}

/**
 * Both the selected attribute's second text and every detail's bold flag are written on the
 * receiver's own objects. With highlightedIndex 2, only the category at index 1 is bold and
 * badged. An index of 0, or one past the list, highlights none.
 */
public fun ProductAttributeCategoryVO.toAttributeGuideModel(selectedValue: String, highlightedIndex: Int, badgeVO: BadgeVO?): AttributeGuideModel {
    return AttributeGuideModel(
        title,
        // The second entry of the selected attribute carries the selected value.
        this.selectedAttribute?.apply { getOrNull(1)?.text = " : $selectedValue" },
        description,
        this.categories?.mapIndexed { index, it ->
            // highlightedIndex is 1-based.
            val highlighted = index == highlightedIndex - 1
            AttributeCategoryDetail(
                category = it.category,
                details = it.details?.map { categoryDetail ->
                    categoryDetail.bold = highlighted
                    categoryDetail
                },
                badge = if (highlighted) badgeVO else null
            )
        }
    )
}
