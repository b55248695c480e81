/*
 * Exposes the "category_id" saved-state entry, empty when absent, plus three in-memory load flags
 * that start false.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list

import androidx.lifecycle.SavedStateHandle

class SellerCollectionListPageMvvmModel(savedStateHandle: SavedStateHandle) {
    companion object {
    }

    val categoryId: String = savedStateHandle.get<String>("category_id") ?: ""

    var isFirstLoad = false
    var isLoading = false
    var isEmpty = false
}
