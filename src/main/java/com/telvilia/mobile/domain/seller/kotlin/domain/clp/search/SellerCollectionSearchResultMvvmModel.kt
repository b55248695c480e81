/*
 * Holds the search screen's mutable state, with keyword and category id read from
 * `SavedStateHandle` and empty strings used when absent. The view model reads and writes this
 * state across loads and page publishing.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search

import androidx.lifecycle.SavedStateHandle

internal class SellerCollectionSearchResultMvvmModel(savedStateHandle: SavedStateHandle) {

    companion object {
        private const val KEY_SEARCH_KEYWORD = "searchKeyword"
        private const val KEY_CATEGORY_ID = "category_id"
    }

    /**
     * An empty default stops the view model's init from starting a first load.
     */
    var keyword: String = savedStateHandle[KEY_SEARCH_KEYWORD] ?: ""
    private var categoryId: String = savedStateHandle[KEY_CATEGORY_ID] ?: ""

    var rocketFilter: Boolean = false
    var loaded: Boolean = false
    var canMoveToTop: Boolean = false
}
