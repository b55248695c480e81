/*
 * Adapts a CategoryVO to FillTabItem, taking its name and selected state from the category, with
 * no icons and no image tint.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem

class CategoryFillTabItem(
    private val category: CategoryVO
) : FillTabItem {
    /**
     * A null category name is shown as an empty string.
     */
    override fun getName() = category.name ?: ""

    override fun getLeftIcon() = null

    override fun getRightIcon() = null

    override fun isSelected() = category.isSelected

    override fun isUsingImageTint() = false

    override fun getLeftIconType() = FillTab.IconType.NONE

    companion object {
        fun fromCategories(categories: List<CategoryVO>) =
            categories.map { CategoryFillTabItem(it) }
    }
}
