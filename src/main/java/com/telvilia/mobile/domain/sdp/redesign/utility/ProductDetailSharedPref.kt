/*
 * Stores product-detail UI flags, counters and product id sets in preferences through the storage
 * returned by getPref(). The constants are the keys that callers pass to the typed getters and
 * putters. Each getter and putter passes its key, and its default or value, straight through to
 * that storage.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import com.telvilia.mobile.common.files.preference.BaseSharedPref

object ProductDetailSharedPref : BaseSharedPref() {
    const val PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT = "PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT"

    const val PRODUCT_DETAIL_COUPICK_TOOLTIP = "PRODUCT_DETAIL_COUPICK_TOOLTIP"

    const val PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT = "PRODUCT_DETAIL_TOP_BRAND_TOOLTIP_VISIBLE_COUNT"

    const val HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT =
        "HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT"

    const val HANDLEBAR_EGIFTING_SHOWN_COUNT = "PRODUCT_DETAIL_HANDLEBAR_EGIFTING_SHOWN_COUNT"

    const val EGIFTING_SHOWN_PRODUCT_IDS = "EGIFTING_SHOWN_PRODUCT_IDS"

    const val SHARE_SHOW_PRODUCT_IDS = "SHARE_SHOW_PRODUCT_IDS"

    const val SUBSCRIBE_ARROW_COLLAPSED = "SUBSCRIBE_ARROW_COLLAPSED"

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean =
        getPref().getBoolean(key, defaultValue)

    fun putBooleanValue(key: String, value: Boolean) = with(getPref()) { putBoolean(key, value) }

    fun getIntValue(key: String, defaultValue: Int): Int =
        getPref().getInt(key, defaultValue)

    fun putIntValue(key: String, value: Int) = with(getPref()) { putInt(key, value) }

    fun getLongValue(key: String, defaultValue: Long): Long =
        getPref().getLong(key, defaultValue)

    fun putLongValue(key: String, value: Long) = with(getPref()) { putLong(key, value) }

    fun getStringValue(key: String, defaultValue: String): String =
        getPref().getSharedPreferences(key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String> =
        getPref().getSharedPreferencesSet(key, defaultValue)

    fun putStringValue(key: String, value: String) = with(getPref()) { putString(key, value) }

    /**
     * Reads the set with an empty set as the default, copies it into a mutable set, adds the value
     * and writes the result back. The copy means the value is added without changing the set
     * returned by getStringSet. Adding a value that is already present leaves the stored contents
     * as they were.
     */
    fun addToStringSet(key: String, value: String) {
        getStringSet(key, mutableSetOf()).toMutableSet()
            .also {
                it.add(value)
                getPref().putStringSet(key, it)
            }
    }
}
