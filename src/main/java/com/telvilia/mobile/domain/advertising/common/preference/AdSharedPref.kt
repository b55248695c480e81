/*
 * Keeps the viewable-impression time bounds in shared preferences. saveAdServiceInfo pulls them
 * out of the ad service info map, and the four properties read them back. The setters are private,
 * so saveAdServiceInfo is the only writer. Until it saves a value, the min properties read 0 and
 * the max properties read 1000.
 */
package com.telvilia.mobile.domain.advertising.common.preference

import com.telvilia.mobile.common.files.preference.BaseSharedPref
import com.google.gson.GsonBuilder

import org.json.JSONException

object AdSharedPref: BaseSharedPref() {
    private const val VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME = "VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME"
    private const val VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME = "VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME"
    private const val VIEWABLE_IMPRESSION_MIN_VIEWED_TIME = "VIEWABLE_IMPRESSION_MIN_VIEWED_TIME"
    private const val VIEWABLE_IMPRESSION_MAX_VIEWED_TIME = "VIEWABLE_IMPRESSION_MAX_VIEWED_TIME"

    /**
     * This is the fallback for both max properties when nothing has been saved yet.
     */
    private const val DEFAULT_VALUE_OF_MAX_TIME = 1000L

    /**
     * Each property goes to the preference store on every read and write, with no in-memory copy.
     */
    var viewableImpressionMinExposedTime: Long
        get() = BaseSharedPref.getSharedPref().getLong(VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME, 0L)
        private set(value) = BaseSharedPref.getSharedPref().putLong(VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME, value)

    var viewableImpressionMaxExposedTime: Long
        get() = BaseSharedPref.getSharedPref().getLong(VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME, DEFAULT_VALUE_OF_MAX_TIME)
        private set(value) = BaseSharedPref.getSharedPref().putLong(VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME, value)

    var viewableImpressionMinViewedTime: Long
        get() = BaseSharedPref.getSharedPref().getLong(VIEWABLE_IMPRESSION_MIN_VIEWED_TIME, 0L)
        private set(value) = BaseSharedPref.getSharedPref().putLong(VIEWABLE_IMPRESSION_MIN_VIEWED_TIME, value)

    var viewableImpressionMaxViewedTime: Long
        get() = BaseSharedPref.getSharedPref().getLong(VIEWABLE_IMPRESSION_MAX_VIEWED_TIME, DEFAULT_VALUE_OF_MAX_TIME)
        private set(value) = BaseSharedPref.getSharedPref().putLong(VIEWABLE_IMPRESSION_MAX_VIEWED_TIME, value)

    /**
     * A null map leaves every stored value unchanged.
     */
    fun saveAdServiceInfo(adServiceInfo: Map<String, Any>?) {
        if (adServiceInfo == null) {
            return
        }

        try {
            // Gson turns the map into a JSON tree so that nested maps can be walked as objects
            // along view, then metrics, then exposureTime or viewTime, then min or max.
            val json = GsonBuilder().create().toJsonTree(adServiceInfo).asJsonObject
            val viewObject = json?.getAsJsonObject("view")
            val metricsObject = viewObject?.getAsJsonObject("metrics")

            // A missing level ends the walk at that point, and min and max are each saved on their
            // own. For example, a payload holding only exposureTime.max updates just that one key
            // and keeps the other three.
            metricsObject?.run {
                getAsJsonObject("exposureTime")?.run {
                    getAsJsonPrimitive("min")?.let { value -> viewableImpressionMinExposedTime = value.asLong }
                    getAsJsonPrimitive("max")?.let { value -> viewableImpressionMaxExposedTime = value.asLong }
                }

                getAsJsonObject("viewTime")?.run {
                    getAsJsonPrimitive("min")?.let { value -> viewableImpressionMinViewedTime =  value.asLong }
                    getAsJsonPrimitive("max")?.let { value -> viewableImpressionMaxViewedTime = value.asLong }
                }
            }
        } catch (e: JSONException) {
            // Ignore
        }
    }

}
