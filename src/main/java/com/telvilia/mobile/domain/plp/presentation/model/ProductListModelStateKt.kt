/*
 * Builds the next ProductListModelState from a successful load by copying the result's fields onto
 * the current state. When the PlpABTest flag is on, a partial refresh keeps the items before the
 * recorded page start and appends the new items, and the shortcut dummy is carried into
 * filterDummy. Otherwise the list is replaced whole.
 */
package com.telvilia.mobile.domain.plp.presentation.model

import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase

fun ProductListModelState.applyLoadResult(
    result: LoadProductListUseCase.Result.LoadListSuccess
): ProductListModelState {
    // The flag is read on every call and the two branches copy mostly the same fields, so a new
    // field has to be added to both.
    return if (PlpABTest.isPartialRefreshFilterFixEnabled()) {
        // Example: with pageStartIndex 40, a current list of 60 items and 20 new items, the first
        // 40 are kept and 20 are appended, giving 60. A partial refresh with no recorded dummy
        // falls back to replacing the whole list.
        val newList = if (result.isPartialRefresh() && pageOfSearchFilterShortcutDummy != null) {
            list.take(pageOfSearchFilterShortcutDummy.pageStartIndex) + result.getList()
        } else {
            result.getList()
        }
        // For Promotion and PromotionWithNavigator results the state keeps its own title; any
        // other promotion type uses pageTitle.
        copy(
            nextPageKey = result.getNextPageKey(),
            listViewType = result.getListViewType2(),
            totalCount = result.getTotalCount(),
            navigatorList = result.getNavigators(),
            collectionTitle = result.getTitle(),
            extraDataMap = result.getExtraDataMap(),
            requestUris = result.getRequestUris(),
            floatingInfo = result.getFloatingInfo(),
            viewToggleList = result.getViewToggleList(),
            firstPageListSize = result.getFirstPageListSize(),
            rankingIndex = result.getRankingIndex(),
            getSelectedViewType = result.getSelectedViewType2(),
            isBrandShortcutVisible = result.isBrandShortcutVisible(),
            isLastPage = result.isLastPage(),
            title = when (result.getPromotionType()) {
                is LoadProductListUseCase.Result.LoadListSuccess.PromotionType.Promotion,
                is LoadProductListUseCase.Result.LoadListSuccess.PromotionType.PromotionWithNavigator ->
                    title
                else -> pageTitle
            },
            searchId = result.getSearchId(),
            list = newList,
            searchFilterInfos = result.getSearchFilterInfos(),
            totalCountText = result.getTotalCountText(),
            switchEmptyListToSingleOOS = result.getSwitchEmptyListToSingleOOS(),
            keepEntityCountWhenRefresh = result.getKeepEntityCountWhenRefresh(),
            filterDummy = if (result.isPartialRefresh()) {
                // The dummy survives only a partial refresh, since its pageStartIndex marks where
                // the kept prefix ends.
                pageOfSearchFilterShortcutDummy
            } else {
                // A full load clears the dummy, so a later partial refresh does not reuse a stale
                // start index.
                null
            }
        )
    } else {
        // In this branch the list is always replaced, and filterDummy is not among the copied
        // arguments.
        copy(
            nextPageKey = result.getNextPageKey(),
            listViewType = result.getListViewType2(),
            list = result.getList(),
            totalCount = result.getTotalCount(),
            navigatorList = result.getNavigators(),
            collectionTitle = result.getTitle(),
            extraDataMap = result.getExtraDataMap(),
            requestUris = result.getRequestUris(),
            floatingInfo = result.getFloatingInfo(),
            viewToggleList = result.getViewToggleList(),
            firstPageListSize = result.getFirstPageListSize(),
            rankingIndex = result.getRankingIndex(),
            getSelectedViewType = result.getSelectedViewType2(),
            isBrandShortcutVisible = result.isBrandShortcutVisible(),
            isLastPage = result.isLastPage(),
            title = when (result.getPromotionType()) {
                is LoadProductListUseCase.Result.LoadListSuccess.PromotionType.Promotion,
                is LoadProductListUseCase.Result.LoadListSuccess.PromotionType.PromotionWithNavigator ->
                    title
                else -> pageTitle
            },
            searchId = result.getSearchId(),
            searchFilterInfos = result.getSearchFilterInfos(),
            totalCountText = result.getTotalCountText(),
            switchEmptyListToSingleOOS = result.getSwitchEmptyListToSingleOOS(),
            keepEntityCountWhenRefresh = result.getKeepEntityCountWhenRefresh()
        )
    }
}
