/*
 * UI state pairing an optional title with an untyped, nullable category list.
 */
package com.telvilia.mobile.domain.category.view.viewstate

data class CategoryMenuScreenUi(
    val title: String?,
    val categoryList: List<*>?
)
