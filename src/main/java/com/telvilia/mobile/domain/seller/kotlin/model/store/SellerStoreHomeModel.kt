/*
 * Holds the state of a seller store home page in the same way as the category model: vendor and
 * route arguments come from the SavedStateHandle once, and the search, sort, filter and paging
 * fields start empty for callers to fill.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.dto.product.VendorVO
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref
import java.util.Locale

class SellerStoreHomeModel(private val savedStateHandle: SavedStateHandle) {

    var vendorId: String = savedStateHandle.get<String>(KEY_VENDOR_ID).orEmpty()
    /**
     * Unlike the category model, this one also reads the vendor item id; an absent key gives an
     * empty string.
     */
    var vendorItemId: String = savedStateHandle.get<String>(KEY_VENDOR_ITEM_ID).orEmpty()
    var outboundShippingPlaceId: String = savedStateHandle.get<String>(KEY_OUTBOUND_SHIPPING_PLACE_ID).orEmpty()
    var sourceType: String = (savedStateHandle.get<String>(KEY_SOURCE_TYPE) ?: "none").lowercase(Locale.getDefault())
    var brandKey: String = savedStateHandle.get<String>(BRAND_KEY).orEmpty()
    var isEnabled: Boolean = true
    var sharedPrefValue: String = SellerSharedPref.getStoreMain()
    var currentCategoryKey: String = ""
    var sortKey = ""
    var selectedFilters = ""
    var nextPageKey: String = ""
    var currentSortKey  = ""
    var searchKeyword = ""
    var selectedCategory = ""
    var items: MutableList<Any> = ArrayList()
    var webPcid: String = savedStateHandle.get<String>(WEB_PCID).orEmpty()
    var scrollViewType: String = savedStateHandle.get<String>(SCROLL_VIEW_TYPE).orEmpty()

    /**
     * Starts null; nothing in this model fills it.
     */
    var vendor: VendorVO? = null

    /**
     * Uses the same "saveData" key as the category model, so two models built on one handle would
     * read and write the same saved object.
     */
    var saveData: SellerStorePageMvvmSaveData
        get() = savedStateHandle.get<SellerStorePageMvvmSaveData>("saveData") ?: SellerStorePageMvvmSaveData()
        set(value) = savedStateHandle.set("saveData", value)

    companion object {
        private const val KEY_VENDOR_ID = "KEY_VENDOR_ID"
        private const val KEY_VENDOR_ITEM_ID = "KEY_VENDOR_ITEM_ID"
        private const val KEY_OUTBOUND_SHIPPING_PLACE_ID = "KEY_OUTBOUND_SHIPPING_PLACE_ID"
        private const val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"
        private const val BRAND_KEY = "brand.key"
        private const val WEB_PCID = "webPcid"
        private const val SCROLL_VIEW_TYPE = "scrollViewType"
    }
}
