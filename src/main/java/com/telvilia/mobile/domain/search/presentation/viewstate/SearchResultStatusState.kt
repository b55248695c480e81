/*
 * Gives each search progress phase a single object that carries its SearchResult.Status. Because
 * of this, states can be compared by identity, and a `when` over this sealed type can cover every
 * case.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.domain.search.dto.SearchResult
import com.telvilia.mobile.foundation.arch.ViewState

sealed class SearchResultStatusState(val status: SearchResult.Status) : ViewState {

    object Init : SearchResultStatusState(SearchResult.Status.INIT)

    object Loading : SearchResultStatusState(SearchResult.Status.LOADING)
    object Failed : SearchResultStatusState(SearchResult.Status.FAIL)
    object Done : SearchResultStatusState(SearchResult.Status.DONE)
}
