/*
 * Three states for the search home: visible with a filter, category and keyword, refreshed with
 * only a filter and category, or hidden.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter

sealed class SearchHomeViewState {
    data class Visible(
        val preSelectedFilter: PreSelectedFilter?,
        val categoryId: String?,
        val keyword: String?
    ): SearchHomeViewState()

    data class Refresh(
        val preSelectedFilter: PreSelectedFilter?,
        val categoryId: String?
    ): SearchHomeViewState()

    object Hidden: SearchHomeViewState()
}
