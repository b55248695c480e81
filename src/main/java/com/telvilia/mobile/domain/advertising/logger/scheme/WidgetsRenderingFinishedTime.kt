/*
 * Records one advertising widget's rendering timings as a SchemaModel event of the processing
 * type. The Builder requires domain, pageName, eventName, placementId, adType and launchId, and it
 * defaults every ranking, network, latency and image-loading field to null. build hands all of
 * them to the private constructor. The mandatory getter then writes all twenty keys into one
 * reused map on each read. logCategory and logType are fixed, while domain is taken from the
 * caller.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * 광고 렌더링 시간 지표 (SCHEMA_ID: 14387)
 */
class WidgetsRenderingFinishedTime private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val widgetRanking: Long?,
    private val placementId: Long?,
    private val adType: String?,
    private val networkType: String?,
    private val apiLatency: Double?,
    private val waitingTime: Double?,
    private val renderingLatency: Double?,
    private val totalLatency: Double?,
    private val launchId: String?,
    private val totalImageLoadingLatency: Double?,
    private val avgImageLoadingLatency: Double?,
    private val minImageLoadingLatency: Double?,
    private val maxImageLoadingLatency: Double?,
    private val imageCount: Long?,
    private val viewCreationLatency: Double?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // The id and version are constants reported through SchemaModel and are identical for every
    // instance.
    override val id: String = "14387"
    override val version: String = "8"

    // The fields are written into the backing map on every read.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // Unlike the fixed-domain schemas, domain comes from the Builder and may be null.
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", pageName)
            put("eventName", eventName)
            put("widgetRanking", widgetRanking)
            put("placementId", placementId)
            put("adType", adType)
            put("networkType", networkType)
            put("apiLatency", apiLatency)
            put("waitingTime", waitingTime)
            put("renderingLatency", renderingLatency)
            put("totalLatency", totalLatency)
            put("launchId", launchId)
            // The four image-loading values and imageCount are stored exactly as supplied. Nothing
            // here derives the average from the total and the count or checks min against max.
            put("totalImageLoadingLatency", totalImageLoadingLatency)
            put("avgImageLoadingLatency", avgImageLoadingLatency)
            put("minImageLoadingLatency", minImageLoadingLatency)
            put("maxImageLoadingLatency", maxImageLoadingLatency)
            put("imageCount", imageCount)
            put("viewCreationLatency", viewCreationLatency)
        }

    // Example: Builder(domain = "d", pageName = "p", eventName = "e", placementId = 3, adType =
    // "a", launchId = "l").build().mandatory yields twenty entries. widgetRanking, networkType,
    // every latency and imageCount appear as null values because their defaults were never
    // replaced. Named arguments are needed because the required parameters are interleaved with
    // defaulted ones.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var widgetRanking: Long? = null,
        private var placementId: Long?,
        private var adType: String?,
        private var networkType: String? = null,
        private var apiLatency: Double? = null,
        private var waitingTime: Double? = null,
        private var renderingLatency: Double? = null,
        private var totalLatency: Double? = null,
        private var launchId: String?,
        private var totalImageLoadingLatency: Double? = null,
        private var avgImageLoadingLatency: Double? = null,
        private var minImageLoadingLatency: Double? = null,
        private var maxImageLoadingLatency: Double? = null,
        private var imageCount: Long? = null,
        private var viewCreationLatency: Double? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // build passes the Builder's own extra map rather than a copy, so models built from the
        // same Builder share one extra map.
        fun build() = WidgetsRenderingFinishedTime(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            widgetRanking = widgetRanking,
            placementId = placementId,
            adType = adType,
            networkType = networkType,
            apiLatency = apiLatency,
            waitingTime = waitingTime,
            renderingLatency = renderingLatency,
            totalLatency = totalLatency,
            launchId = launchId,
            totalImageLoadingLatency = totalImageLoadingLatency,
            avgImageLoadingLatency = avgImageLoadingLatency,
            minImageLoadingLatency = minImageLoadingLatency,
            maxImageLoadingLatency = maxImageLoadingLatency,
            imageCount = imageCount,
            viewCreationLatency = viewCreationLatency,
            extra = extra
        )
    }

    companion object
}
