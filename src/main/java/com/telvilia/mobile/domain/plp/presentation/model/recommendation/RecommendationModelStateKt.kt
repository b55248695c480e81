/*
 * Folds a successful list load into the recommendation screen state and works out which page to
 * request next. Most fields are replaced outright by the result. The current requestUrl is kept
 * when the result has none, and the current labels can be kept.
 */
package com.telvilia.mobile.domain.plp.presentation.model.recommendation

import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase

fun RecommendationModelState.applyLoadListSuccess(
    result: LoadRecommendationListUseCase.Result.LoadListSuccess
): RecommendationModelState {
    return copy(
        recommendationList = result.list,
        entityCount = result.entityCount,
        subTitle = result.title,
        nextPageKey = result.nextPageKey,
        listViewType = result.listViewType,
        extraDataMap = result.extraDataMap,
        logging = result.logging,
        responseCache = result.responseCache,
        // An empty label list may ask to keep the labels already shown
        labelData = result.labelData.let { response ->
            val responseLabels = response?.labelList
            // The current labelData is kept only for a non-null response that has no labels and
            // has keepPreviousData true. A null result.labelData clears the labels.
            if (responseLabels.isNullOrEmpty() && response?.keepPreviousData == true) {
                labelData
            } else {
                response
            }
        },
        currentTabPosition = result.currentTabPosition,
        currentTab = result.currentTab,
        requestUrl = result.requestUrl ?: requestUrl,
        showSnackbarMessageEvent = result.snackbarInfo,
        pageInfo = result.pageInfo,
    )
}

/**
 * Null when there is no pageInfo or hasNextPage is false. For example, curPage 3 with hasNextPage
 * true gives 4.
 */
val RecommendationModelState.nextPage: Long?
    get() = pageInfo?.takeIf { it.hasNextPage }?.let { it.curPage + 1L }
