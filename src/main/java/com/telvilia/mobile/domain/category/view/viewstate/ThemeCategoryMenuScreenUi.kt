/*
 * UI state holding only an untyped, nullable list of categories.
 */
package com.telvilia.mobile.domain.category.view.viewstate

data class ThemeCategoryMenuScreenUi(
    val categoryList: List<*>?
)
