/*
 * Snapshot of the category menu's scroll state; the defaults mean an expanded service container,
 * no selected category id and both lists at position and offset zero.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

data class CategoryMenuScrollInfo(
        val isServiceContainerExpanded: Boolean = true,
        val selectedCategoryId: String = "",
        val firstListScrollPosition: Int = 0,
        val firstListScrollOffset: Int = 0,
        val subListScrollPosition: Int = 0,
        val subListScrollOffset: Int = 0,
)
