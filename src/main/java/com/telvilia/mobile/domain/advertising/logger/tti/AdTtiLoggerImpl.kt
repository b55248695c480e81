/*
 * Collects timing marks per ad hash code and sends one rendering-time event per ad once every
 * expected image has finished. Page info from setLoggingInfo, API marks kept per placement ID, and
 * view and image marks kept per ad come together in buildRenderingFinishedTime, which copies the
 * placement's API marks into the ad's record. After a successful send, later per-ad marks are
 * ignored. Entries are never removed from the maps. Validation and sending errors are logged to
 * Crashlytics and not passed to the caller.
 */
package com.telvilia.mobile.domain.advertising.logger.tti

import android.content.Context
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger
import com.telvilia.mobile.domain.advertising.logger.scheme.WidgetsRenderingFinishedTime
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class AdTtiLoggerImpl(private val crashlyticsWrapper: CrashlyticsWrapper) : AdTtiLogger {
    private val loggingInfos = HashMap<String, AdTtiLoggingInfo>()
    private val latencies = HashMap<String, AdLatency>()
    private val apiLatencies = HashMap<String, ApiLatency>()

    override fun setLoggingInfo(
        context: Context,
        adHashCode: String,
        pageName: String?,
        placementId: String?,
        adType: String?,
        launchId: String?
    ) {
        val networkType = NetworkInfoUtil.getNetworkType(context)
        // The network type is read at this moment, not at send time.
        loggingInfos[adHashCode] = AdTtiLoggingInfo(pageName = pageName, placementId = placementId, adType = adType, networkType = networkType, launchId = launchId)
    }

    override fun startViewCreation(adHashCode: String) {
        if (!isNotSent(adHashCode)) return
        getOrCreateLatency(adHashCode).apply {
            // Only the first start is kept. endViewCreation overwrites on every call, so the last
            // end wins.
            if (this.viewCreationStart == 0L) viewCreationStart = System.currentTimeMillis()
        }
    }

    override fun endViewCreation(adHashCode: String) {
        if (!isNotSent(adHashCode)) return
        getOrCreateLatency(adHashCode).viewCreationEnd = System.currentTimeMillis()
    }

    override fun startApi(placement: AdTtiLogger.Companion.Placement) {
        // API marks are keyed by placement ID, not by ad, so ads that share a placement share
        // these marks, and a later call overwrites earlier ones.
        getOrCreateApiLatency(placement.placementId).startTime = System.currentTimeMillis()
    }

    override fun endApi(placement: AdTtiLogger.Companion.Placement) {
        getOrCreateApiLatency(placement.placementId).endTime = System.currentTimeMillis()
    }

    override fun startImage(adHashCode: String, url: String) {
        if (!isNotSent(adHashCode)) return
        // Marks are keyed by URL, so loading the same URL again overwrites its earlier mark.
        getOrCreateLatency(adHashCode).imageLoadingStart[url] = System.currentTimeMillis()
    }

    override fun endImage(adHashCode: String, url: String) {
        if (!isNotSent(adHashCode)) return
        getOrCreateLatency(adHashCode).imageLoadingEnd[url] = System.currentTimeMillis()
        // The send fires when the number of distinct ended URLs reaches itemCount. With the
        // default count of 1, the first image end triggers it, so setItemCount has to come before
        // that.
        if (isImageComplete(adHashCode)) {
            if (!checkValid(adHashCode)) return
            sendLog(adHashCode)
        }
    }

    override fun setItemCount(adHashCode: String, count: Int) {
        if (!isNotSent(adHashCode)) return
        getOrCreateLatency(adHashCode).itemCount = count
    }

    /**
     * An unknown hash counts as not sent, so the first mark creates its record.
     */
    private fun isNotSent(adHashCode: String): Boolean = latencies[adHashCode]?.isSent != true

    private fun isImageComplete(adHashCode: String): Boolean {
        val latency = getOrCreateLatency(adHashCode)
        val count = latency.itemCount
        return count == latency.imageLoadingEnd.size
    }

    // Reports incomplete or invalid measurements to Crashlytics
    private fun checkValid(adHashCode: String): Boolean {
        val isValid = getOrCreateLatency(adHashCode).isComplete()
        // The message includes both records' toString output.
        if (!isValid || adHashCode == "invalid") {
            val info = loggingInfos[adHashCode]
            val tti = latencies[adHashCode]
            val message = "Ad TTI invalid logging - hashCode: $adHashCode, info: $info, tti: $tti"
            crashlyticsWrapper.logException(Exception(message))
        }
        return isValid
    }

    private fun sendLog(adHashCode: String) {
        // Failures while building, such as a non-numeric placementId in toLong, and failures while
        // sending are caught here. onSuccess also runs when no logging info exists and nothing is
        // sent, so the ad is still marked sent.
        runCatching {
            buildRenderingFinishedTime(adHashCode)?.also {
                FluentLogger.createEventBuilder().withSchema(it).send()
            }
        }.onFailure {
            crashlyticsWrapper.logException(it)
        }.onSuccess {
            getOrCreateLatency(adHashCode).isSent = true
        }
    }

    private fun buildRenderingFinishedTime(adHashCode: String): WidgetsRenderingFinishedTime? {
        val info = loggingInfos[adHashCode] ?: return null
        val tti = getOrCreateLatency(adHashCode).apply {
            val placementId = info.placementId
            // A null placementId looks up API marks under the empty key.
            apiLatency = getOrCreateApiLatency(placementId ?: "")
        }
        val imageTti = tti.buildImageLatency()
        return WidgetsRenderingFinishedTime.Builder(
            category = "ads",
            pageName = info.pageName,
            label = "ads_latency",
            value = -1L,
            placementId = info.placementId?.toLong(),
            adType = info.adType,
            networkType = info.networkType,
            apiLatency = tti.getApiDuration(),
            apiToViewLatency = tti.getApiToViewDuration(),
            viewToImageLatency = tti.getViewToImageDuration(),
            apiToImageLatency = tti.getApiToImageDuration(),
            launchId = info.launchId,
            imgBeginAt = imageTti.beginAt,
            imgAvgLatency = imageTti.avgLatency,
            imgMinLatency = imageTti.minLatency.toDouble(),
            imgMaxLatency = imageTti.maxLatency.toDouble(),
            itemCount = tti.itemCount.toLong(),
            viewCreationDuration = tti.getViewCreationDuration()
        ).build()
    }

    private fun getOrCreateLatency(adHashCode: String): AdLatency {
        return latencies[adHashCode]
            ?: AdLatency().also { latencies[adHashCode] = it }
    }

    private fun getOrCreateApiLatency(adHashCode: String): ApiLatency {
        return apiLatencies[adHashCode]
            ?: ApiLatency().also { apiLatencies[adHashCode] = it }
    }
}
