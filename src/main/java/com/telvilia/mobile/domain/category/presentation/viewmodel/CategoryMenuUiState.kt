/*
 * Category menu screen states: loading, failure with an optional cause, or success with scroll
 * state, an optional title, three nullable untyped item lists and a refresh flag.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

sealed interface CategoryMenuUiState {
    object Loading : CategoryMenuUiState

    data class Fail(
            val throwable: Throwable?,
    ) : CategoryMenuUiState

    data class Success(
            val scrollInfo: CategoryMenuScrollInfo,
            val title: String?,
            val serviceList: List<Any?>?,
            val firstCategoryList: List<Any?>?,
            val subCategoryList: List<Any?>?,
            val isRefresh: Boolean,
    ) : CategoryMenuUiState
}
