/*
 * Holds the preference key names used by the product detail screen and thin typed wrappers over
 * the inherited sharedPref store. Callers pass one of these constants as the key, along with a
 * default for reads. Counters, flags and timestamps go through the int, boolean and long pairs.
 * Collections of product or vendor item ids are built up one value at a time with addStringToSet.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

object ProductDetailSharedPref : BaseSharedPref() {
    const val PRODUCT_DETAIL_RECENT_VIEWED_PRODUCTS = "PRODUCT_DETAIL_RECENT_VIEWED_PRODUCTS"
    const val PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT = "PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT"
    const val PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT = "PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT"
    const val HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT = "HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT"
    /**
     * The stored key string differs from the constant name, here by a suffix. Editing the string
     * points every caller at a different entry, so values saved under the old string are no longer
     * read.
     */
    const val PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS = "PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS_V2"
    const val PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE = "PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE"
    const val PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCTS_FOR_GNB = "PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCTS_FOR_GNB"
    const val PRODUCT_DETAIL_COUPICK_TOOLTIP = "PRODUCT_DETAIL_COUPICK_TOOLTIP"
    const val AI_VIDEO_OVERLAY_SHOWN_VENDOR_ITEM_IDS = "AI_VIDEO_OVERLAY_SHOWN_VENDOR_ITEM_IDS"
    const val PRODUCT_DETAIL_EGIFT_TOOLTIP_DISPLAY_COUNT = "PRODUCT_DETAIL_EGIFT_TOOLTIP_DISPLAY_COUNT"
    const val PRODUCT_DETAIL_BOTTOM_EGIFT_TOOLTIP_DISPLAY_COUNT = "PRODUCT_DETAIL_BOTTOM_EGIFT_TOOLTIP_DISPLAY_COUNT"
    /**
     * The stored string carries a prefix that the constant name lacks. Callers must use the
     * constant rather than a literal built from its name.
     */
    const val HANDLEBAR_EGIFTING_SHOWN_COUNT = "PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT"
    const val PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT = "PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT"
    const val SHARE_SHOW_PRODUCT_IDS = "SHARE_SHOW_PRODUCT_IDS"
    const val EGIFTING_SHOWN_PRODUCT_IDS = "EGIFTING_SHOWN_PRODUCT_IDS"
    const val SUBSCRIBE_ARROW_COLLAPSED = "SUBSCRIBE_ARROW_COLLAPSED"

    fun putLong(key: String, value: Long) {
        sharedPref.putLong(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean) = sharedPref.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = sharedPref.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = sharedPref.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String): String = sharedPref.getSharedPreferences(key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>?): MutableSet<String> =
        sharedPref.getSharedPreferencesSet(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = sharedPref.putBoolean(key, value)

    fun putInt(key: String, value: Int) = sharedPref.putInt(key, value)

    fun putString(key: String, value: String) = sharedPref.putString(key, value)

    /**
     * Reads the stored set, or an empty one if nothing is stored, and copies it into a new
     * HashSet. It then adds the value and writes the whole set back. Adding a value that is
     * already present leaves the stored contents unchanged.
     */
    fun addStringToSet(key: String, value: String) {
        val mutableSet = HashSet(getStringSet(key, hashSetOf()))
        mutableSet.add(value)
        sharedPref.putStringSet(key, mutableSet, false)
    }
}
