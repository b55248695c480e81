package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity
import com.telvilia.mobile.domain.plp.domain.contract.LoadRluxHomeListUseCase

/**
 * Rlux 홈 화면의 ViewState
 */
sealed interface RluxHomeViewState {
    /*
        * 로딩 상태 ViewState
     */
    object Loading: RluxHomeViewState

    /*
        * API 실패 상태 ViewState
     */
    object Fail: RluxHomeViewState

    /**
     * 데이터 로드 성공 상태 ViewState (List 업데이트 - 최초 호출)
     */
    data class Success(
        val data: DealListVO,
        val scrollPosition: Int?,
        val withScroll: Boolean = false,
        val emptyInfo: LoadRluxHomeListUseCase.EmptyInfo?,
        val isPartialRefresh: Boolean = false,
        val refreshFromIndex: Int = -1
    ): RluxHomeViewState

    /**
     * 다음 페이지 데이터 로드 성공 상태 ViewState
     */
    data class LoadNextPageSuccess(
        val list: List<Any>
    ) : RluxHomeViewState

    /**
     * 헤더 탭 렌더링 ViewState
     */
    data class RenderHeaderTab(
        val data: RluxTabGroupEntity,
        val index: Int
    ): RluxHomeViewState

    /**
     * Tab ID 저장 ViewState
     */
    data class SaveTabId(
        val tabId: String?
    ): RluxHomeViewState

    /**
     * scroll 발생 시 loading depth progress 보여주기 위한 ViewState
     */
    data class ShowLoadingProgress(
        val listAlpha: Float
    ): RluxHomeViewState

    /**
     * 할당된 필터 로드 성공 상태 ViewState (List 업데이트 - 성별 필터 선택, 카테고리 문구 업데이트)
     */
    data class FilterLoadSuccess(
        val stickyShortcutItemList: List<Any>?,
        val list: List<Any>,
        val emptyViewData: EmptyViewData?,
    ): RluxHomeViewState {
        /**
         * FilterLoadSuccess holds this as nullable. The filter message is always required, while
         * the category name may be null.
         */
        data class EmptyViewData(
            val noResultFilterMessage: String,
            val noResultCategoryName: String?
        )
    }

    /**
     * Unlike the data-less UpdateItemList in RecommendationViewState, this state carries the list
     * to apply.
     */
    data class UpdateItemList(
        val list: List<Any>
    ): RluxHomeViewState

    /**
     * Takes the same fields as RenderHeaderTab: a tab group plus an index.
     */
    data class RenderStickyGenderTab(
        val data: RluxTabGroupEntity,
        val index: Int
    ): RluxHomeViewState

    /**
     * Carries no data, so one shared instance serves every removal.
     */
    object RemoveStickyGenderTab: RluxHomeViewState

    /**
     * Carries no data, like Loading and Fail, so one shared instance is reused.
     */
    object ResetStickyFilter: RluxHomeViewState
}
