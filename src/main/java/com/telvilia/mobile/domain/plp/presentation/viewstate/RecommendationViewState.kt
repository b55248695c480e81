/*
 * Holds the closed set of states for a product recommendation list, so code that branches on them
 * with a `when` must cover every case. One full list load carries the items, label, title, title
 * bar info, filter, footer visibility, current tab position and an optional empty status. A
 * next-page load carries only the items to append. An error state pairs a list with a
 * ListEmptyView load status. The rest mark an item update or the threshold progress nudge, shown
 * or failed.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.plp.dto.recommendation.RecomExposeFilterEntity

/**
 * 상품추천 목록 View 상태를 통제하기 위한 Sealed Interface
 */
sealed interface RecommendationViewState {

    /**
     * 임계치 progress정보를 가져오다가 실패한 경우
     */
    data object RequestThresholdProgressFail : RecommendationViewState

    /**
     * List 표시
     */
    data class ListLoad(
        val list: List<Any>,
        val labelData: LabelDataVO?,
        val title: String?,
        val titleBarScrollable: Boolean,
        val footerViewVisible: Boolean,
        val exposeFilterEntity: RecomExposeFilterEntity?,
        val emptyStatus: EmptyStatus?,
        val currentTabPosition: Int,
        val titleBarInfo: TitleBarInfoVO?
    ) : RecommendationViewState {
        /**
         * Three forms of empty-state content a ListLoad can carry; the field is nullable, so a
         * load may carry none.
         */
        sealed interface EmptyStatus {
            /**
             * A single shared instance with no data, for the plain empty display.
             */
            object EmptyDisplay : EmptyStatus
            /**
             * Carries its own EmptyDisplayVO in place of the plain display.
             */
            data class EmptyDisplayCustom(val emptyDisplay: EmptyDisplayVO) : EmptyStatus
            /**
             * Carries an EmptyPageVO as the empty content.
             */
            data class EmptyServerDriven(val emptyPageVO: EmptyPageVO) : EmptyStatus
        }
    }

    /**
     * List 이어 붙이기
     */
    data class ListNextLoad(
        val list: List<Any>
    ) : RecommendationViewState

    /**
     * 에러 화면 표시
     */
    data class ListError(
        val list: List<Any>,
        val labelData: LabelDataVO?,
        val status: ListEmptyView.LoadStatus
    ) : RecommendationViewState

    /**
     * ListItem Update
     */
    object UpdateItemList : RecommendationViewState

    /**
     * 임계치 progress정보 표시
     */
    data class ShowThresholdProgressNudge(
        val progressDTO: ProgressDTO,
        val sourceType: String?
    ) : RecommendationViewState
}
