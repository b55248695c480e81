/*
 * Shows or hides the filter bar as filter availability changes. When filters are available, it
 * reports a completed filter page load, sets up and renders the bar, then makes it visible. When
 * they are unavailable, it only hides the bar.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch.VisualSearchFilterViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchResultsViewState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlinx.coroutines.flow.FlowCollector

internal class FilterStateCollector(
    private val fragment: ImageSearchFragment,
) : FlowCollector<VisualSearchFilterViewState> {
    override suspend fun emit(value: VisualSearchFilterViewState) {
        when (value) {
            is VisualSearchFilterViewState.Available -> {
                // The search id comes from the current results state and is null unless those
                // results are a success, so both the tracker and the bar setup can receive null.
                val searchId = (fragment.viewModel.searchResultsViewState.value as? ImageSearchResultsViewState.Success)?.searchId
                fragment.filterPageTracker.onFilterPageDataLoadCompleted(
                    FilterPageInfo.builder().searchId(searchId).searchType("VISUAL_SEARCH").build()
                )
                fragment.setupFilterBar(value, searchId)
                fragment.renderFilterState(value)
                fragment.binding.filterBar.filterBarLayout.setVisible()
            }
            VisualSearchFilterViewState.Unavailable -> {
                fragment.binding.filterBar.filterBarLayout.setGone()
            }
        }
    }
}
