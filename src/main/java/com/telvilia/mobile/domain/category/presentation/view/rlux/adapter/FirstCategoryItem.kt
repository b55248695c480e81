/*
 * Pairs a category with its selected state for the list.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.adapter

import com.telvilia.mobile.common.dto.category.CategoryVO

data class FirstCategoryItem (
    val vo: CategoryVO,
    val isSelected: Boolean
)
