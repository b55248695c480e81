/*
 * Turns recommendation-list results and model state into RecommendationViewState objects.
 * mapListLoad copies the loaded result's fields and converts its empty status, while mapListError
 * re-sends the list held in the state together with a FAIL load status.
 */
package com.telvilia.mobile.domain.plp.presentation.mapper

import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result.LoadListSuccess
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.RecommendationModelState
import com.telvilia.mobile.domain.plp.presentation.viewstate.RecommendationViewState

class RecommendationListViewStateMapperImpl : RecommendationListViewStateMapper {

    override fun mapListLoad(result: LoadListSuccess): RecommendationViewState {
        // Each empty-status variant maps to its view counterpart; the view-side EmptyDisplay takes
        // no arguments, and a null status stays null.
        val emptyStatus = when (val emptyStatus = result.emptyStatus) {
            is LoadListSuccess.EmptyStatus.EmptyServerDriven -> RecommendationViewState.ListLoad.EmptyStatus.EmptyServerDriven(emptyStatus.emptyPageVO)
            is LoadListSuccess.EmptyStatus.EmptyDisplayCustom -> RecommendationViewState.ListLoad.EmptyStatus.EmptyDisplayCustom(emptyStatus.emptyDisplay)
            is LoadListSuccess.EmptyStatus.EmptyDisplay -> RecommendationViewState.ListLoad.EmptyStatus.EmptyDisplay
            null -> null
        }

        // The result's currentTabPosition2 is what feeds setCurrentTabMenu.
        return RecommendationViewState.ListLoad(
            list = result.list,
            labelData = result.labelData,
            title = result.title,
            isTitleBarScrollable = result.isTitleBarScrollable,
            isFooterViewVisible = result.isFooterViewVisible,
            exposeFilterEntity = result.exposeFilterEntity,
            emptyStatus = emptyStatus,
            setCurrentTabMenu = result.currentTabPosition2,
            titleBarInfo = result.titleBarInfo
        )
    }

    /**
     * On error the view receives the state's last list and label data together with FAIL, not an
     * empty list.
     */
    override fun mapListError(state: RecommendationModelState): RecommendationViewState = RecommendationViewState.ListError(
        state.list,
        state.labelData,
        ListEmptyView.LoadStatus.FAIL
    )
}
