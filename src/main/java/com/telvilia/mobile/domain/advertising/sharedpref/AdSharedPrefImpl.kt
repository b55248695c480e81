/*
 * Stores advertising settings under shared-preference keys and keeps an AdInfoVO copy in memory.
 * setAdInfo is the main input: it caches the server object, derives the clock offset and the batch
 * interval, saves the viewability thresholds, and applies feature flags (holdout info, top banner
 * block settings and the update interval that the periodic updater reads). Most properties read or
 * write one key with a fixed default, and adInfo builds an object from the stored values when
 * nothing is cached. The class also keeps batch log payloads keyed by server time and a timestamp
 * until which PLB is not shown.
 */
package com.telvilia.mobile.domain.advertising.sharedpref

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dto.AdInfoVO
import com.telvilia.mobile.domain.advertising.dto.AdInfoViewTimeVO
import com.telvilia.mobile.domain.advertising.dto.FeatureFlag
import com.telvilia.mobile.domain.advertising.dto.HoldoutInfo
import com.telvilia.mobile.platform.member.init.Member
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import org.json.JSONException
import java.util.Calendar

class AdSharedPrefImpl(private val applicationContext: Context) : AdSharedPref {
    private val coupangSharedPref: CoupangSharedPref = CoupangSharedPref.getInstance(applicationContext)
    /**
     * Gson is built on first use and shared by the holdoutInfo getter and setter.
     */
    private val gsonLazy = lazy { createGson() }
    /**
     * Null until setAdInfo runs or adInfo is first read. The batchInterval setter replaces it with
     * a copy. It lives only in this instance and is not saved.
     */
    private var cachedAdInfo: AdInfoVO? = null

    private fun createGson() = Gson()

    /**
     * Each flag is written only when it is non-null, so a field missing from the flags keeps its
     * stored value. An empty blockedProductIds list is also ignored, which leaves the previous
     * blocklist in place.
     */
    private fun applyFeatureFlags(flags: FeatureFlag) {
        flags.apply {
            holdout?.let { holdoutInfo = it }
            topBannerAdBlockList?.let {
                it.hash?.let { hash -> sdpTopBannerBlacklistHash = hash }
                it.blockedProductIds?.takeIf { ids -> ids.isNotEmpty() }?.let { blocklist -> sdpTopBannerBlacklist = blocklist }
                it.blockedAll?.let { blockAll -> sdpTopBannerBlockAll = blockAll }
            }
            updateIntervalMins?.let {
                // This stores the interval that AdInfoPeriodicUpdaterImpl reads before each wait;
                // 0 stops it from starting.
                adInfoUpdateIntervalMins = it.toInt()
            }
        }
    }

    fun getGson(): Gson = gsonLazy.value

    override fun getBatchLogPayload(serverTime: Long): String {
        // Each payload has its own key, made of the server time plus a suffix, for example 1700
        // becomes "1700_BATCH_LOGGING_PAYLOAD". Get, set and remove must use the same serverTime.
        // The result is an empty string when nothing is stored.
        return coupangSharedPref.getSharedPreferences((serverTime.toString() + "_BATCH_LOGGING_PAYLOAD"), "")
    }

    override fun setBatchLogPayload(serverTime: Long, payload: String) {
        coupangSharedPref.setString(
            (serverTime.toString() + "_BATCH_LOGGING_PAYLOAD"),
            payload
        )
    }

    override fun removeBatchLogPayload(serverTime: Long) {
        coupangSharedPref.remove(serverTime.toString() + "_BATCH_LOGGING_PAYLOAD")
    }

    /**
     * Expects metadata nested as view.metrics.exposureTime and view.metrics.viewTime, each with
     * min and max. A missing level skips that part, and each bound is saved on its own, so partial
     * data updates only the bounds that are present.
     */
    override fun setViewableLoggingTime(metadata: MutableMap<*, *>?) {
        if (metadata == null) return
        try {
            val gson: Gson = GsonBuilder().create()
            val jsonElement: JsonObject? = gson.toJsonTree(metadata).getAsJsonObject()
            val metricsObj: JsonObject? = jsonElement?.getAsJsonObject("view")?.getAsJsonObject("metrics")
            if (metricsObj != null) {
                val exposureTimeObj: JsonObject? = metricsObj.getAsJsonObject("exposureTime")
                if (exposureTimeObj != null) {
                    exposureTimeObj.getAsJsonPrimitive("min")?.let {
                        coupangSharedPref.setLong(
                            VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME,
                            it.asLong
                        )
                    }
                    exposureTimeObj.getAsJsonPrimitive("max")?.let {
                        coupangSharedPref.setLong(
                            VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME,
                            it.asLong
                        )
                    }
                }
                val viewTimeObj: JsonObject? = metricsObj.getAsJsonObject("viewTime")
                if (viewTimeObj != null) {
                    viewTimeObj.getAsJsonPrimitive("min")?.let {
                        coupangSharedPref.setLong(
                            VIEWABLE_IMPRESSION_MIN_VIEWED_TIME,
                            it.asLong
                        )
                    }
                    viewTimeObj.getAsJsonPrimitive("max")?.let {
                        coupangSharedPref.setLong(
                            VIEWABLE_IMPRESSION_MAX_VIEWED_TIME,
                            it.asLong
                        )
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }

    override fun setDontShowPlb(date: Boolean) {
        if (date) {
            // 다음날 0시로 설정 (날짜만 체크)
            val calendar = Calendar.getInstance()
            // Worked example: called at 15:30 on the 10th, the calendar moves to the 11th and then
            // to 00:00:00.000, so PLB stays hidden until that local midnight.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            coupangSharedPref.setLong(DONT_SHOW_PLB_UNTIL, calendar.timeInMillis)
        } else {
            // 플래그 초기화 (즉시 표시 가능)
            coupangSharedPref.setLong(DONT_SHOW_PLB_UNTIL, 0L)
        }
    }

    override fun shouldShowPlb(): Boolean {
        // The default 0 when nothing is stored means PLB is shown.
        val dontShowUntil: Long = coupangSharedPref.getLong(DONT_SHOW_PLB_UNTIL, 0L)
        // 다음날이 되었거나 플래그가 초기화된 경우 표시
        return System.currentTimeMillis() >= dontShowUntil
    }

    override fun setAdInfo(info: AdInfoVO) {
        cachedAdInfo = info
        info.adInfoServerTime.let {
            // Offset example: a server time of 1000500 against a device time of 1000000 gives
            // timeDiff 500. A non-positive server time keeps the previous offset.
            if (it > 0) timeDiff = it - System.currentTimeMillis()
        }
        info.adInfoBatchCycle.let {
            // A non-positive cycle keeps the stored interval. Otherwise the batchInterval setter
            // also updates cachedAdInfo, which was set just above.
            if (it > 0) batchInterval = it
        }
        info.adInfoViewTime?.let {
            it.exposeTime?.let { exposeTime ->
                (exposeTime["min"] as? Long)?.let { coupangSharedPref.setLong(VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME, it) }
                (exposeTime["max"] as? Long)?.let { coupangSharedPref.setLong(VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME, it) }
            }
            it.viewTime?.let { viewTime ->
                (viewTime["min"] as? Long)?.let { coupangSharedPref.setLong(VIEWABLE_IMPRESSION_MIN_VIEWED_TIME, it) }
                (viewTime["max"] as? Long)?.let { coupangSharedPref.setLong(VIEWABLE_IMPRESSION_MAX_VIEWED_TIME, it) }
            }
        }
        // memberSrl is set on the given object from the current member cache. userName later looks
        // up the name by that member's memberSrl.
        info.memberSrl = Member.getMemberInfoCache().memberSrl
        info.adInfoAppFeatureFlags?.let {
            it.featureflags?.apply { applyFeatureFlags(this) }
        }
    }

    override val adInfo: AdInfoVO
        get() {
            // When nothing is cached, an object is built from the four stored thresholds and the
            // batch interval, then cached. Later reads return that object until setAdInfo or the
            // batchInterval setter replaces it.
            val now = cachedAdInfo ?: run{
                val newInfo = AdInfoVO(
                    adInfoViewTime = AdInfoViewTimeVO(
                        mapOf("min" to minViewedTime, "max" to maxViewedTime),
                        mapOf("max" to maxExposedTime, "min" to minExposedTime)
                    ),
                    adInfoBatchCycle = batchInterval
                )
                cachedAdInfo = newInfo
                newInfo
            }
            return now
        }

    /**
     * Unset viewed and exposed minimums default to 0, and unset maximums default to 1000.
     */
    override val minViewedTime: Long
        get() = coupangSharedPref.getLong(
            VIEWABLE_IMPRESSION_MIN_VIEWED_TIME,
            VIEWABLE_IMPRESSION_DEFAULT_MIN_TIME
        )

    override val maxViewedTime: Long
        get() = coupangSharedPref.getLong(
            VIEWABLE_IMPRESSION_MAX_VIEWED_TIME,
            VIEWABLE_IMPRESSION_DEFAULT_MAX_TIME
        )

    override val minExposedTime: Long
        get() = coupangSharedPref.getLong(
            VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME,
            VIEWABLE_IMPRESSION_DEFAULT_MIN_TIME
        )

    override val maxExposedTime: Long
        get() = coupangSharedPref.getLong(
            VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME,
            VIEWABLE_IMPRESSION_DEFAULT_MAX_TIME
        )

    /**
     * Stored offset of server time minus device time, set by setAdInfo; 0 when nothing is stored.
     */
    override var timeDiff: Long
        get() = coupangSharedPref.getLong(APPLICATION_TIME_DIFF, 0)
        set(timeDiff) = coupangSharedPref.setLong(APPLICATION_TIME_DIFF, timeDiff)

    /**
     * Defaults to 10000 when nothing is stored. The setter also copies the value into the cached
     * object, so adInfo.adInfoBatchCycle matches the preference.
     */
    override var batchInterval: Long
        get() = coupangSharedPref.getLong(BATCH_LOGGING_INTERVAL, BATCH_LOGGING_DEFAULT_TIME)
        set(timeDiff) {
            cachedAdInfo = cachedAdInfo?.copy(adInfoBatchCycle = timeDiff)
            coupangSharedPref.setLong(BATCH_LOGGING_INTERVAL, timeDiff)
        }
    /**
     * Stored as JSON text through the shared Gson. An empty string is passed to
     * HoldoutInfo.jsonToObject when nothing is stored.
     */
    override var holdoutInfo: HoldoutInfo
        get(){
            val holdoutInfo = coupangSharedPref.getSharedPreferences(HOLDOUT_INFORMATION,"")
            return HoldoutInfo.jsonToObject(holdoutInfo, getGson())
        }
        set(info) = coupangSharedPref.setString(HOLDOUT_INFORMATION, getGson().toJson(info))
    override var adInfoUpdateIntervalMins: Int
        get() = coupangSharedPref.getInt(KEY_AD_INFO_UPDATE_INTERVAL_MINS, 0)
        set(value) = coupangSharedPref.setInt(KEY_AD_INFO_UPDATE_INTERVAL_MINS, value)

    override var sdpTopBannerBlacklist: Set<String>
        get() = coupangSharedPref.getSharedPreferencesSet(SDP_TOP_BANNER_BLACKLIST, emptySet())
        set(blacklist) {
            coupangSharedPref.remove(SDP_TOP_BANNER_BLACKLIST)
            coupangSharedPref.setStringSet(SDP_TOP_BANNER_BLACKLIST, blacklist)
        }
    override var sdpTopBannerBlacklistHash: String
        get() = coupangSharedPref.getSharedPreferences(SDP_TOP_BANNER_BLACKLIST_HASH, "")
        set(hash) = coupangSharedPref.setString(SDP_TOP_BANNER_BLACKLIST_HASH, hash)
    override var sdpTopBannerBlockAll: Boolean
        get() = coupangSharedPref.getBoolean(SDP_TOP_BANNER_BLOCK_ALL, false)
        set(value) = coupangSharedPref.setBoolean(SDP_TOP_BANNER_BLOCK_ALL, value)

    /**
     * Null until an AdInfoVO is cached. The lookup uses the memberSrl of the member cached now.
     */
    override val userName: String?
        get() = cachedAdInfo?.getUserName(Member.getMemberInfoCache().memberSrl)

    companion object {
        private const val APPLICATION_TIME_DIFF: String = "APPLICATION_TIME_DIFF"
        private const val BATCH_LOGGING_INTERVAL: String = "BATCH_LOGGING_INTERVAL"
        private const val BATCH_LOGGING_DEFAULT_TIME: Long = 10000L
        private const val VIEWABLE_IMPRESSION_DEFAULT_MIN_TIME: Long = 0L
        private const val VIEWABLE_IMPRESSION_DEFAULT_MAX_TIME: Long = 1000L
        private const val HOLDOUT_INFORMATION = "HOLDOUT_INFORMATION"
        private const val VIEWABLE_IMPRESSION_MIN_VIEWED_TIME =
            "VIEWABLE_IMPRESSION_MIN_VIEWED_TIME"
        private const val VIEWABLE_IMPRESSION_MAX_VIEWED_TIME =
            "VIEWABLE_IMPRESSION_MAX_VIEWED_TIME"
        private const val VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME =
            "VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME"
        private const val VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME =
            "VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME"
        private const val DONT_SHOW_PLB_UNTIL: String = "DONT_SHOW_PLB_UNTIL"
        private const val KEY_AD_INFO_UPDATE_INTERVAL_MINS: String = "AD_INFO_UPDATE_INTERVAL_MINS"

        private const val SDP_TOP_BANNER_BLACKLIST = "SDP_TOP_BANNER_BLACKLIST"
        private const val SDP_TOP_BANNER_BLACKLIST_HASH = "SDP_TOP_BANNER_BLACKLIST_HASH"
        private const val SDP_TOP_BANNER_BLOCK_ALL = "SDP_TOP_BANNER_BLOCK_ALL"
    }
}
