/*
 * Holds the list page's category selection. The selected id and index are read from and written to
 * the SavedStateHandle, so they outlive recreation, while the category list and the selected name
 * live only in memory.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.dto.widget.LinkVO

class SellerCollectionListPageMainMvvmModel(private val savedStateHandle: SavedStateHandle) {

    companion object {
        const val KEY_SELECTED_CATEGORY_ID = "KEY_SELECTED_CATEGORY_ID"
        const val DEFAULT_SELECTED_CATEGORY_ID = ""

        const val KEY_SELECTED_CATEGORY_INDEX = "KEY_SELECTED_CATEGORY_INDEX"
        const val DEFAULT_SELECTED_CATEGORY_INDEX = 0
    }

    var categories: List<LinkVO> = emptyList()
    /**
     * The getter always reads the handle and falls back to an empty id; the setter writes only
     * when the value differs from the last one set here.
     */
    var selectedCategoryId: String = DEFAULT_SELECTED_CATEGORY_ID
        get() = savedStateHandle.get(KEY_SELECTED_CATEGORY_ID) ?: DEFAULT_SELECTED_CATEGORY_ID
        set(value) {
            if (value != field) {
                savedStateHandle.set(KEY_SELECTED_CATEGORY_ID, value)
                field = value
            }
        }

    var selectedCategoryIndex: Int = DEFAULT_SELECTED_CATEGORY_INDEX
        get() = savedStateHandle.get(KEY_SELECTED_CATEGORY_INDEX) ?: DEFAULT_SELECTED_CATEGORY_INDEX
        set(value) {
            if (value!= field) {
                savedStateHandle.set(KEY_SELECTED_CATEGORY_INDEX, value)
                field = value
            }
        }
    var selectedCategoryName: String = ""
    init {
        // A "categoryId" entry already in the handle seeds the selection at creation.
        savedStateHandle.get<String>("categoryId")?.let {
            selectedCategoryId = it
        }
    }
}
