package com.telvilia.mobile.domain.category.presentation.viewmodel

import com.telvilia.mobile.common.dto.category.CategoryVO

/**
 * 카테고리 메뉴 화면 상태를 관리하기 위한 State
 */
sealed interface RluxCategoryMenuUiState {
    /**
     * Loading
     */
    object Loading : RluxCategoryMenuUiState

    /**
     * Every field may be null and the lists are untyped, so readers must null-check and cast
     * elements themselves.
     */
    data class Success(
        val title: String?,
        val firstCategoryList: List<*>?,
        val subCategoryList: List<*>?,
        val rootCategory: CategoryVO?,
        val tabList: List<*>?
    ) : RluxCategoryMenuUiState

    /**
     * Fail
     * @param throwable : 실패 시 Throwable
     */
    data class Fail(val throwable: Throwable?) : RluxCategoryMenuUiState
}
