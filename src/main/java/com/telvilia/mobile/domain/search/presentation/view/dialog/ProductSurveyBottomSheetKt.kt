/*
 * Extension helpers that turn ProductAttributeDataVO and its categories into what the survey sheet
 * needs: a summary map keyed by title, a category lookup by title, and the attribute guide model.
 * buildAttributeGuideModel mutates the receiver's objects, so the latest call decides the bolding
 * and the selected-value text.
 */
@file:JvmName("ProductSurveyBottomSheetKt")

package com.telvilia.mobile.domain.search.presentation.view.dialog

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeCategoryVO
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeDataVO
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeCategoryDetail
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel

/**
 * Null titles become an empty-string key, and only non-null summaries are kept. With duplicate
 * titles the later entry wins; null details give an empty map.
 */
fun ProductAttributeDataVO.buildAttributeSummaryMap(): Map<String, List<TextAttributeVO>> {
    return this.productAttributeDetails?.map {
        it.title?.text.orEmpty() to (it.categories?.mapNotNull { categoryDetail -> categoryDetail.summary }
            ?: emptyList())
    }?.toMap() ?: emptyMap()
}

fun ProductAttributeDataVO.findAttributeCategory(attributeType: String): ProductAttributeCategoryVO? {
    // Null when no title matches or when the details list is null.
    return this.productAttributeDetails?.firstOrNull { it.title?.text == attributeType }
}

fun ProductAttributeCategoryVO.buildAttributeGuideModel(selectedValue: String, selectedIndex: Int, highlightBadge: BadgeVO?): AttributeGuideModel {
    // Writes into the receiver's second selected-attribute entry if there is one: selectedValue
    // Large gives " : Large".
    this.selectedAttribute?.getOrNull(1)?.text = " : %s".format(selectedValue)

    // selectedIndex is 1-based; the matching category is bolded and gets the badge
    val categories = this.categories?.mapIndexed { index, categoryDetail ->
        AttributeCategoryDetail(
            categoryDetail.category,
            categoryDetail.details?.map { detail ->
                detail.setBold(index == (selectedIndex - 1))
                // The same detail objects are returned, so each call resets bolding for all
                // categories.
                detail
            },
            if (index == (selectedIndex - 1)) highlightBadge else null
        )
    }

    return AttributeGuideModel(this.title, this.selectedAttribute, this.description, categories)
}
