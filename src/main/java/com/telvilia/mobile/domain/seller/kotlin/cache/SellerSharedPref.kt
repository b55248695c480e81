/*
 * Keeps the seller request URIs in shared preferences. Saving turns the map into JSON, and reading
 * parses it back into a map. The named getters each look up one fixed key in that map. A missing
 * key, missing stored data or unreadable stored data all come back as an empty string or an empty
 * map, never as an exception.
 */
package com.telvilia.mobile.domain.seller.kotlin.cache

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl
import com.telvilia.mobile.foundation.util.JsonUtil
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

object SellerSharedPref : BaseSharedPref() {
    /**
     * Parses the stored JSON once for the empty check and again for the lookup. For example, with
     * a stored {"storeMain":"/a"}, key "storeMain" gives "/a" and key "storeSearch" gives "".
     */
    private fun getRequestUriByKey(key: String): String {
        return if (getSellerRequestUris().isEmpty()) "" else getSellerRequestUris()[key] ?: ""
    }

    // All seller request URIs are stored as one JSON map under a single preference key.
    @JvmStatic
    fun getSellerRequestUris(): Map<String, String> {
        return try {
            // The "" default means an absent key turns into a blank string, which then yields an
            // empty map.
            val data = BaseSharedPref.getSharedPref().getString(SELLER_REQUEST_URIS, "")!!
            if (data.isBlank()) {
                HashMap()
            } else JsonUtil.fromJson(data, object : TypeToken<Map<String, String>>() {}.getType()) as Map<String, String>

        } catch (e: JsonSyntaxException) {
            // Only syntax errors are caught here; a corrupt stored value is logged and read as an
            // empty map.
            InternalLogImpl().log(SellerSharedPref::class.java, e)
            HashMap()
        }

    }

    @JvmStatic
    fun saveSellerRequestUris(sellerRequestUris: Map<String, String>) {
        val editor = BaseSharedPref.getSharedPref().getSharedPreferences().edit()
        // An empty map deletes the key instead of storing "{}", so later reads take the blank
        // path.
        if (sellerRequestUris.isEmpty()) {
            editor.remove(SELLER_REQUEST_URIS)
        } else {
            try {
                val jsonString = JsonUtil.toJson(sellerRequestUris)
                // If serialization yields null or blank text, the previously stored value is left
                // as it was.
                if (jsonString != null && !jsonString.isBlank()) {
                    editor.putString(SELLER_REQUEST_URIS, jsonString)
                }
            } catch (e: JsonIOException) {
                InternalLogImpl().log(SellerSharedPref::class.java, e)
            }

        }

        // Runs on every path, including the removal and the failed-serialization cases;
        // SharedPreferences.Editor.apply writes to disk asynchronously.
        editor.apply()
    }

    fun getSellerCollectionCategories(): String {
        return getRequestUriByKey("sellerCollectionCategories")
    }

    fun getSellerCollectionDetail(): String {
        return getRequestUriByKey("sellerCollectionDetail")
    }

    fun getStoreMain(): String {
        return getRequestUriByKey("storeMain")
    }

    fun getStoreSearch(): String {
        return getRequestUriByKey("storeSearch")
    }

    fun getStoreSubCategory(): String {
        return getRequestUriByKey("storeSubCategory")
    }

    private val SELLER_REQUEST_URIS = "sellerRequestUris"
}
