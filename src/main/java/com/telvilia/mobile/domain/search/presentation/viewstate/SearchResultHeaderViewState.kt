/*
 * Models the search-result header as a closed set of variants, each a data class, so two states
 * are equal when their fields are equal. The relevance, accuracy and default variants pass their
 * own userPreferences up to the base. The recommended and no-results-in-category variants always
 * pass null and do not override the property, so reading userPreferences through the base type
 * gives null for them.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.foundation.arch.ViewState

sealed class SearchResultHeaderViewState(open val userPreferences: UserPreferencesViewState?) : ViewState {

    data class ResultsByRelevanceViewState(
        override val userPreferences: UserPreferencesViewState?
    ) : SearchResultHeaderViewState(userPreferences)

    data class ResultsByAccuracyViewState(
        val showAllResults: Boolean,
        override val userPreferences: UserPreferencesViewState?,
        val searchTheme: ISearchThemeOnFilter?
    ) : SearchResultHeaderViewState(userPreferences)

    /**
     * selectedFilterList is star-projected, so its elements can only be read as Any? and nothing
     * can be added through this type.
     */
    data class RecommendedResultsViewState(
        val keyword: String,
        val noResultMessage: String?,
        val selectedFilterList: List<*>,
        val schemeSearchFilter: SchemeSearchFilter?,
        val messageBox: BannerEntity?,
        val searchTheme: ISearchThemeOnFilter?
    ) : SearchResultHeaderViewState(null)

    data class ResultsByDefaultViewState(
            override val userPreferences: UserPreferencesViewState?
    ) : SearchResultHeaderViewState(userPreferences)

    data class NoResultsInCategoryViewState(
        val filterName: String?,
        val searchTheme: ISearchThemeOnFilter?
    ) : SearchResultHeaderViewState(null)
}
