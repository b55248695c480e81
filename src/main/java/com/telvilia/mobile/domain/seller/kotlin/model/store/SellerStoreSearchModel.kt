/*
 * Gathers the store search screen's inputs from a SavedStateHandle. IDs and the source type are
 * read once at construction, with empty-string or "none" defaults, while saveData reads and writes
 * the handle on every access.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref
import java.util.Locale

class SellerStoreSearchModel(private val savedStateHandle: SavedStateHandle) {
    val outboundShippingPlaceId: String = savedStateHandle.get<String>(KEY_OUTBOUND_SHIPPING_PLACE_ID) ?: ""
    /**
     * Lowercased with the device's default locale, so a missing value becomes "none".
     */
    val sourceType: String = (savedStateHandle.get<String>(KEY_SOURCE_TYPE) ?: "none").toLowerCase(Locale.getDefault())
    var active = true
    val sellerPref: String = SellerSharedPref.getStoreSearch()
    /**
     * When the key is absent, the getter builds a fresh default object without storing it, so
     * changes to that object persist only if it is assigned back through the setter.
     */
    var saveData: SellerStorePageMvvmSaveData
        get() = savedStateHandle.get<SellerStorePageMvvmSaveData>(KEY_SAVE_DATA) ?: SellerStorePageMvvmSaveData()
        set(value) { savedStateHandle[KEY_SAVE_DATA] = value }

    val vendorId: String = savedStateHandle.get<String>(KEY_VENDOR_ID) ?: ""
    val pcid: String = savedStateHandle.get<String>(KEY_WEB_PCID) ?: ""
    private val scrollViewType: String = savedStateHandle.get<String>(KEY_SCROLL_TYPE) ?: ""
    /**
     * Held only in memory; unlike saveData, it is never written to the handle.
     */
    var query: String = ""

    companion object {
        private const val KEY_OUTBOUND_SHIPPING_PLACE_ID = "KEY_OUTBOUND_SHIPPING_PLACE_ID"
        private const val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"
        private const val KEY_VENDOR_ID = "KEY_VENDOR_ID"
        private const val KEY_SAVE_DATA = "saveData"
        private const val KEY_WEB_PCID = "webPcid"
        private const val KEY_SCROLL_TYPE = "scrollViewType"
    }
}
