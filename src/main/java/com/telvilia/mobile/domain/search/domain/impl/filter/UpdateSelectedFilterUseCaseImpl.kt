/*
 * Handles a filter chosen outside the RLUX theme, depending on whether the drawer filter is open.
 * When the drawer is closed, it marks the search result model as loading and does not use the
 * filter. When the drawer is open, it queues the filter in selectedDrawerFilters.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSelectedFilterUseCase
import com.telvilia.mobile.platform.rds.theme.Theme

class UpdateSelectedFilterUseCaseImpl(
    private val searchResultModel: SearchResultModel,
    private val searchFilterRepository: SearchFilterRepository,
) : UpdateSelectedFilterUseCase {

    private fun isRluxTheme(): Boolean = searchResultModel.themeProvider.theme == Theme.RLUX

    override fun invoke(filter: Filter) {
        // Under the RLUX theme the call changes no state.
        if (isRluxTheme()) return

        if (!searchFilterRepository.isDrawerFilterOpened) {
            UnusedChecking.logCheckingUnused("89942", "restoreFromExposureFilter")
            searchResultModel.isLoading = true
        } else {
            // The filter is appended, so picking the same filter again adds a second entry if the
            // collection allows duplicates.
            searchFilterRepository.selectedDrawerFilters.add(filter)
        }
    }
}
