/*
 * Loading states for the home section list, each pairing the EmptyMode shown by the empty view
 * with whether more items are loading; only NextLoading sets loadingMore.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.domain.home.presentation.view.common.SectionListEmptyView.EmptyMode

sealed class HomeLoadingViewState(
    val mode: EmptyMode,
    val loadingMore: Boolean
) {
    object FirstLoading : HomeLoadingViewState(EmptyMode.LOADING, false)
    object NextLoading : HomeLoadingViewState(EmptyMode.LOADING, true)
    object Failed : HomeLoadingViewState(EmptyMode.FAIL, false)
    object Loaded : HomeLoadingViewState(EmptyMode.NONE, false)
}
