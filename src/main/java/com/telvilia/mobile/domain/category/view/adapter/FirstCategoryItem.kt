/*
 * Holds one row's state: a category and whether it is selected. Data-class equality drives the
 * adapter's diffing.
 */
package com.telvilia.mobile.domain.category.view.adapter

import com.telvilia.mobile.common.dto.category.CategoryVO

data class FirstCategoryItem(val vo: CategoryVO,
                             val isSelected: Boolean) {

    fun copyWith(vo: CategoryVO,
                 isSelected: Boolean): FirstCategoryItem {
        return FirstCategoryItem(vo, isSelected)
    }
}
