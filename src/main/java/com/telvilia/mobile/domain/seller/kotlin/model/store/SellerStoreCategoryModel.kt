/*
 * Holds the state of a seller store category page: route arguments are read from the
 * SavedStateHandle once, at construction, while the sort, filter and item fields start empty for
 * callers to fill. Only saveData writes back to the handle.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref
import java.util.Locale

class SellerStoreCategoryModel(private val savedStateHandle: SavedStateHandle) {
    /**
     * Read once when the object is built; a missing argument becomes an empty string, and
     * reassigning this var does not update the handle.
     */
    var vendorId: String = savedStateHandle.get<String>(KEY_VENDOR_ID).orEmpty()
    var outboundShippingPlaceId: String = savedStateHandle.get<String>(KEY_OUTBOUND_SHIPPING_PLACE_ID).orEmpty()
    /**
     * A missing source type falls back to "none", and any value is lowercased, so "SEARCH" becomes
     * "search".
     */
    var sourceType: String = (savedStateHandle.get<String>(KEY_SOURCE_TYPE) ?: "none").lowercase(Locale.getDefault())
    var brandKey: String = savedStateHandle.get<String>(BRAND_KEY).orEmpty()
    var categoryId: String = savedStateHandle.get<String>(CATEGORY_ID).orEmpty()
    var isEnabled: Boolean = true
    var sharedPrefValue: String = SellerSharedPref.getStoreSubCategory()
    var currentCategoryKey: String = ""
    var sortKey = ""
    var items: MutableList<Any> = ArrayList()
    var webPcid: String = savedStateHandle.get<String>(WEB_PCID).orEmpty()
    var scrollViewType: String = savedStateHandle.get<String>(SCROLL_VIEW_TYPE).orEmpty()

    var selectedFilter: FilterVO? = null

    private var _filterGroup: FilterGroupVO? = null

    // Only the first assigned filter group is kept.
    var filterGroup: FilterGroupVO?
        get() = _filterGroup
        set(value) {
            // Assigning null while empty leaves the slot open, so a later non-null group is still
            // taken; once a group is set, assigning another keeps the first.
            if (_filterGroup == null) {
                _filterGroup = value
            }
        }

    /**
     * Reads the handle on every access and returns a new default object when nothing is stored, so
     * changes persist only by assigning a whole new value.
     */
    var saveData: SellerStorePageMvvmSaveData
        get() = savedStateHandle.get<SellerStorePageMvvmSaveData>("saveData") ?: SellerStorePageMvvmSaveData()
        set(value) = savedStateHandle.set("saveData", value)

    companion object {
        private const val KEY_VENDOR_ID = "KEY_VENDOR_ID"
        private const val KEY_OUTBOUND_SHIPPING_PLACE_ID = "KEY_OUTBOUND_SHIPPING_PLACE_ID"
        private const val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"
        private const val BRAND_KEY = "brand.key"
        private const val CATEGORY_ID = "categoryId"
        private const val WEB_PCID = "webPcid"
        private const val SCROLL_VIEW_TYPE = "scrollViewType"
    }
}
