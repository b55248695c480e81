/*
 * Immutable search-started flag, false by default, and withSearchStarted returns a new instance
 * instead of changing this one.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

data class SearchStatus(
    private val isSearchStarted: Boolean = false
) {
    fun isSearchStarted(): Boolean {
        return isSearchStarted
    }

    fun withSearchStarted(searchStarted: Boolean): SearchStatus {
        return SearchStatus(searchStarted)
    }
}
