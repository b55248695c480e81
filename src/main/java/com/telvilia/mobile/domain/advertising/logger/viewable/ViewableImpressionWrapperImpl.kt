/*
 * Implements the viewable-impression wrapper on top of AdSharedPref and the
 * ExternalUrlLogRequester singleton. Timing thresholds, caps and the server time offset are all
 * read from the preferences on each call. Log URLs get capped viewedTime and exposedTime query
 * parameters appended and are sent as VIEW_IMPRESSION logs. Enriched tracking items are filtered
 * by type and handed to one EnrichedManager created at construction.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.logger.AdEnrichedTracking
import com.telvilia.mobile.domain.advertising.logger.EnrichedManager
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.foundation.util.UrlUtil

class ViewableImpressionWrapperImpl(
    private val appContext: Context,
    private val adSharedPref: AdSharedPref,
    ueStore: UEStore,
    logExecutor: LogExecutor,
    deviceUser: DeviceUser
) : ViewableImpressionWrapper {

    /**
     * Created once from the constructor arguments, so every send call reuses the same manager.
     */
    private val enrichedManager = EnrichedManager(appContext, ueStore, logExecutor, deviceUser)

    override fun batchLog(url: String, logType: ExternalUrlLogRequester.LogType) {
        ExternalUrlLogRequester.getInstance().sendBatchLog(url, logType)
    }

    override fun getMaxExposedTime(): Long {
        return adSharedPref.maxExposedTime
    }

    override fun getMaxViewedTime(): Long {
        return adSharedPref.maxViewedTime
    }

    override fun isLoggableTimeUrl(exposedTime: Long, viewedTime: Long): Boolean {
        // Either threshold alone is enough; exposedTime 600 against minExposedTime 500 passes even
        // when viewedTime is 0.
        return exposedTime >= adSharedPref.minExposedTime || viewedTime >= adSharedPref.minViewedTime
    }

    @Suppress("MagicNumber")
    override fun makeLogUrl(
        url: String,
        exposedTime: Long,
        viewedTime: Long,
        isFixedViewedTime: Boolean
    ): String {
        // LinkedHashMap keeps insertion order, so viewedTime is appended before exposedTime.
        return UrlUtil.appendQueryParameters(url, LinkedHashMap<String, String>().apply {
            if (isFixedViewedTime) {
                this["viewedTime"] = "10000"
            } else {
                // The measured value is capped; viewedTime 15000 with maxViewedTime 10000 becomes
                // "10000", while the fixed branch ignores the measurement entirely.
                this["viewedTime"] = kotlin.math.min(viewedTime, adSharedPref.maxViewedTime).toString()
            }
            this["exposedTime"] = kotlin.math.min(exposedTime, adSharedPref.maxExposedTime).toString()
        })
    }

    override fun send(items: List<*>) {
        val filteredItems = ArrayList<AdEnrichedTracking>()
        // Elements that are not AdEnrichedTracking are dropped silently, and an empty result is
        // still passed to saveAndSchedule.
        items.forEach {
            if (it is AdEnrichedTracking) {
                filteredItems.add(it)
            }
        }

        enrichedManager.saveAndSchedule(filteredItems)
    }

    override fun sendLog(url: String?, originalUrl: String) {
        // A null url sends nothing.
        if (url != null) {
            ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(url, ExternalUrlLogRequester.LogType.VIEW_IMPRESSION, originalUrl)
        }
    }

    override fun sendLogWithParams(url: String?, exposedTime: Long, viewedTime: Long) {
        if (url != null) {
            // The parameterised URL is sent with viewTriggerMethod "scroll" and measured viewed
            // time, while the bare url is passed as the original.
            ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(makeLogUrl(url, exposedTime, viewedTime, false, "scroll"), ExternalUrlLogRequester.LogType.VIEW_IMPRESSION, url)
        }
    }

    override fun serverTimeDiff(): Long {
        return adSharedPref.timeDiff
    }

    override fun toServerTime(localTime: Long): Long {
        // The stored offset is added to the local time; local 1000 with timeDiff 250 gives 1250.
        return adSharedPref.timeDiff + localTime
    }

    override fun sendLogWithParams(url: String?, exposedTime: Long, viewedTime: Long, isFixedViewedTime: Boolean) {
        if (url != null) {
            ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(makeLogUrl(url, exposedTime, viewedTime, isFixedViewedTime, "scroll"), ExternalUrlLogRequester.LogType.VIEW_IMPRESSION, url)
        }
    }

    @Suppress("MagicNumber")
    override fun makeLogUrl(
        url: String,
        exposedTime: Long,
        viewedTime: Long,
        isFixedViewedTime: Boolean,
        eventSource: String
    ): String {
        return UrlUtil.appendQueryParameters(url, LinkedHashMap<String, String>().apply {
            if (isFixedViewedTime) {
                this["viewedTime"] = "10000"
            } else {
                this["viewedTime"] = kotlin.math.min(viewedTime, adSharedPref.maxViewedTime).toString()
            }
            this["exposedTime"] = kotlin.math.min(exposedTime, adSharedPref.maxExposedTime).toString()
            // Matches the four-argument overload but appends eventSource as a third parameter
            // after viewedTime and exposedTime.
            this["viewTriggerMethod"] = eventSource
        })
    }
}
