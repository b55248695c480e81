/*
 * Builds the FilterLoadSuccess view state after a filter load. The state's list is passed as top
 * recommendations only when totalCount is positive, and an empty-result message is attached only
 * when the list is empty while a filter is in play.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil

fun createFilterLoadSuccess(
    filterData: FilterData,
    list: List<CommonListEntity?>,
    state: ProductListModelState
): RluxHomeViewState.FilterLoadSuccess = RluxHomeViewState.FilterLoadSuccess(
    topSelectedRecommendations = if (state.totalCount > 0) {
        state.list
    } else {
        null
    },
    itemList = list,
    emptyInformation = if (list.isEmpty() && (state.targetFilter.hasText() || state.sectionVO?.requestUri?.contains("filter") == true)) {
        RluxHomeViewState.FilterLoadSuccess.EmptyViewData(
            title = ProductFilterUtil.makeNoResultFilterString(filterData.filterGroupList),
            comment = state.sectionVO?.title
        )
    } else {
        null
    }
)
