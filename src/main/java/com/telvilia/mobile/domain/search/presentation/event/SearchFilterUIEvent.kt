/*
 * Search filter UI event that is also a SearchFilterEventBase. Its only case, FilterSearch,
 * carries a nullable Search and a search type that defaults to LOAD_SEARCH.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.domain.search.dto.Search

sealed class SearchFilterUIEvent : SearchFilterEventBase {
    data class FilterSearch(val search: Search?, val searchType: FilterSearch.SearchType = SearchType.LOAD_SEARCH) : SearchFilterUIEvent() {
        enum class SearchType {
            LOAD_SEARCH, RESTORABLE_SEARCH
        }
    }
}
