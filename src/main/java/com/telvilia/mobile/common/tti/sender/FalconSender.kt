/*
 * Turns a finished screen-load measurement into a PerformanceTti event and sends it through
 * FluentLogger. The inputs are a Timeline of named TimeBars, a Bundle of screen parameters,
 * per-request API profiles and per-image profiles. log records a completed load: it first hands
 * the same inputs to the TimelineTrace, then fills the builder with measured durations and with
 * sums taken from the API extras. bounce records an abandoned load: every timing field is zero and
 * the reason is attached. Both paths end in populateBuilder, which adds JSON detail and copies the
 * parameters, and then build and send the event.
 */
package com.telvilia.mobile.common.tti.sender

import android.os.Bundle
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.tti.TimelineTrace
import com.telvilia.mobile.common.tti.schema.PerformanceTti
import com.telvilia.mobile.foundation.util.net.NetworkConnectivity
import com.telvilia.mobile.tti.Sender
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.Timeline
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FalconSender(
    private val deviceUser: DeviceUser,
    private val timelineTrace: TimelineTrace = TimelineTrace()
) : Sender {
    companion object {
        /**
         * Keys read from the parameter Bundle and from each API's extras Bundle; the server-timing
         * keys hold epoch-style longs, and a missing value is read back as -1 or 0.
         */
        const val PARAMETER_PAGE = "page"
        const val PARAMETER_TYPE = "type"
        const val PARAMETER_PLATFORM_TYPE = "platformType"
        const val PARAMETER_CATEGORY_DEPTH = "categoryDepth"
        const val PARAMETER_CAMPAIGN_ID = "campaignId"
        const val PARAMETER_ORGANIC_LAUNCH = "isOrganic"
        const val PARAMETER_KEY_NAME = "key"
        const val PARAMETER_KEY = "value"
        const val PARAMETER_AKAMAI_REQUEST_TIME = "akamai_request"
        const val PARAMETER_AKAMAI_TO_GATEWAY_TIME = "akamai_to_gateway"
        const val PARAMETER_SERVER_PROCESSING_TIME = "processing"
        const val PARAMETER_SERVER_FETCHING_TIME = "fetching"
        const val PARAMETER_SERVER_EXTRA_DATA = "extra"
        const val PARAMETER_INTERNAL_PROCESSING_TIME = "internal_processing"
        const val PARAMETER_GW_REQUEST_TIME = "gw_request"
        const val PARAMETER_GW_RESPONSE_TIME = "gw_response"
        const val PARAMETER_REQUEST_START_NO_BODY = "request_start_no_body"
        const val PARAMETER_REQUEST_BODY_START = "request_body_start"
        const val PARAMETER_REQUEST_BODY_END = "request_body_end"
        const val PARAMETER_CDN = "cdn"
        const val PARAMETER_TRANSFER_TIME = "transfer"
        const val PARAMETER_RESPONSE_CONTENT_LENGTH = "response_content_length"
        const val PARAMETER_RESPONSE_BODY_START = "response_body_start"
        const val PARAMETER_RESPONSE_BODY_END = "response_body_end"
        const val PARAMETER_RESPONSE_SIZE = "response_size"
        const val PARAMETER_TRANSFER_ENCODING = "Transfer-Encoding"
        const val PARAMETER_API_CONNECTION_TIME = "api_connection_time"
        const val PARAMETER_API_CONNECTION_REUSE_STATUS = "api_connection_reuse_status"

        /**
         * Parameters listed here are left out of the generic lowercase copy at the end of
         * populateBuilder; category depth and campaign id are still put in under their own names
         * there.
         */
        private val reservedKeys = listOf(PARAMETER_PAGE, PARAMETER_TYPE, PARAMETER_CATEGORY_DEPTH, PARAMETER_CAMPAIGN_ID)
        const val PLATFORM_TYPE_WEB_VIEW = "webview"
    }

    /* timeline helpers */
    private fun Timeline.viewUpdateTime(): Long {
        // Gap from the end of binding to the start of image loading, or 0 if either bar is
        // missing. Binding ending at 400 and images starting at 430 gives 30.
        return getBar(TimeBar.Name.BINDING)?.let { b -> getBar(TimeBar.Name.IMAGE_LOADING)?.let { i -> i.startTime - b.endTime } } ?: 0
    }

    private fun Timeline.prepareApiTime(): Long {
        // Time from the start of inflating to the start of the network bar, or 0 when either bar
        // is absent.
        return getBar(TimeBar.Name.INFLATING)?.let { i -> getBar(TimeBar.Name.NETWORK)?.let { n -> n.startTime - i.startTime } } ?: 0
    }

    private fun Timeline.prepareImageTime(): Long {
        // Time from the start of inflating to the start of image loading, or 0 when either bar is
        // absent.
        return getBar(TimeBar.Name.INFLATING)?.let { i -> getBar(TimeBar.Name.IMAGE_LOADING)?.let { l -> l.startTime - i.startTime } } ?: 0
    }

    private fun TimeBar?.toTimeBarDuration(): Long = this?.duration ?: 0

    /**
     * An absent bar becomes an empty string rather than "0", so a missing total shows as blank in
     * the extras.
     */
    private fun TimeBar?.toTimeBarDurationStr(): String = this?.duration?.toString() ?: ""

    /* api extra helpers */
    // Wall-clock span of all parse ranges, capped by the sum of their durations.
    private fun List<Profile.Api>.apiWallTime(): Long {
        var earliest = Long.MAX_VALUE
        var latest = Long.MIN_VALUE
        var sumDuration = 0L
        forEach { api ->
            api.layoutRange?.let { range ->
                if (earliest > range.startTime) {
                    earliest = range.startTime
                }
                if (latest < range.endTime) {
                    latest = range.endTime
                }
                sumDuration += range.duration
            }
        }
        val wall = latest - earliest
        // Overlapping ranges 0–100 and 50–150 give a wall of 150 and a sum of 200, so the result
        // is 150. Spread-out ranges 0–10 and 100–110 give a wall of 110 and a sum of 20, so the
        // result is 20. APIs without a layout range are ignored.
        return if (wall <= sumDuration) wall else sumDuration
    }

    private fun List<Profile.Api>.firstCdnName(): String {
        // Only the first API is checked; "none" is returned for an empty list or when that API has
        // no cdn extra.
        return this.firstOrNull()?.extras?.getString(PARAMETER_CDN) ?: "none"
    }

    private fun Profile.Api.requestSendTime(): Long {
        // The end of the request body is used when present; otherwise the start of a bodiless
        // request; otherwise -1.
        return extras.getLong(PARAMETER_REQUEST_BODY_END, -1L).takeIf { it >= 0 }
            ?: extras.getLong(PARAMETER_REQUEST_START_NO_BODY, -1L)
    }

    private fun Profile.Api.requestToCdnTime(): Long {
        val requestSendTime = requestSendTime()
        // Summing a one-item list means a missing, zero or negative CDN timestamp comes back as
        // null and turns into -1 here.
        val cdnRequestTime = listOf(this).sumParameter(PARAMETER_AKAMAI_REQUEST_TIME) ?: -1L
        // -1 marks that either timestamp is unknown, so it never mixes with a real difference.
        return if (requestSendTime >= 0 && cdnRequestTime >= 0) cdnRequestTime - requestSendTime else -1L
    }

    private fun Profile.Api.requestToGatewayTime(): Long {
        val requestSendTime = requestSendTime()
        val gatewayRequestTime = listOf(this).sumParameter(PARAMETER_GW_REQUEST_TIME) ?: -1L
        return if (requestSendTime >= 0 && gatewayRequestTime >= 0) gatewayRequestTime - requestSendTime else -1L
    }

    private fun List<Profile.Api>.totalContentLength(): Long {
        var contentLength = 0L
        // A missing content length adds 0, so APIs without the header do not lower the total.
        forEach { contentLength += it.extras.getLong(PARAMETER_RESPONSE_CONTENT_LENGTH, 0) }
        return contentLength
    }

    private fun Profile.Api.responseBodyTime(): Long? {
        val responseBodyStart = extras.getLong(PARAMETER_RESPONSE_BODY_START, -1L)
        val responseBodyEnd = extras.getLong(PARAMETER_RESPONSE_BODY_END, -1L)
        return if (responseBodyStart >= 0 && responseBodyEnd >= 0) {
            (responseBodyEnd - responseBodyStart).takeIf { it >= 0 }
        } else null
    }

    private fun List<Profile.Api>.totalResponseBodyTime(): Long {
        // APIs with no usable body timing are dropped rather than counted as zero.
        return map { it.responseBodyTime() }.filterNotNull().sum()
    }

    private fun Profile.Api.gwResponseToClientTime(): Long {
        val responseBodyStart = extras.getLong(PARAMETER_RESPONSE_BODY_START, -1L)
        val gatewayResponseTime = listOf(this).sumParameter(PARAMETER_GW_RESPONSE_TIME) ?: -1L
        return if (responseBodyStart >= 0 && gatewayResponseTime >= 0) {
            // Gives the gap between the gateway response and the first response-body byte; it is
            // -1 if either value is unknown.
            responseBodyStart - gatewayResponseTime
        } else -1L
    }

    /* image helpers */
    private fun List<Profile.Image>.imagesToJson(): JSONArray {
        val array = JSONArray()
        forEach { image ->
            val key = image.cacheKey ?: ""
            val url = image.url ?: ""
            val obj = JSONObject().apply {
                // The image's cache key is put under "key"; null keys and URLs become empty
                // strings, and a missing load range gives -1 for time.
                put(PARAMETER_KEY_NAME, key)
                put("time", image.range?.duration ?: -1L)
                put("url", url)
                put("preload", image.preloadStatus())
                // Header entries go in last, so a header with the same name as "key", "time",
                // "url" or "preload" replaces that field.
                image.headers.forEach { (k, v) -> put(k, v) }
            }
            array.put(obj)
        }
        return array
    }

    private fun List<Profile.Image>.summarizeImages(): ImageSize? {
        if (isEmpty()) return null
        val result = ImageSize()
        var imageSize = 0L
        forEach { image ->
            result.totalCount++
            when {
                image.isLoaded -> result.errorCount++
                image.isCached -> result.cacheCount++
                else -> {
                    // The size comes from the "image_size" header; a missing, unparseable, zero or
                    // negative value counts the image as an error.
                    val length = image.headers["image_size"]?.runCatching { toLong() }?.getOrNull()
                    if (length == null || length <= 0) {
                        result.errorCount++
                    } else {
                        if (result.maxImageSize < length) result.maxImageSize = length
                        imageSize += length
                    }
                }
            }
        }
        val networkCount = result.networkCount
        if (imageSize > 0 && networkCount > 0) {
            // Four images, one cached, one error and two fetched at 300 and 500 bytes give
            // networkCount 2, average 400 and max 500.
            result.averageImageSize = imageSize / networkCount
        }
        return result
    }

    private fun List<Profile.Image>.slowestImageUrl(): String {
        var longest = 0L
        var longestUrl = ""
        forEach { image ->
            val duration = image.range?.duration ?: -1L
            // The strict comparison keeps the first image among ties, and images with no positive
            // duration never win, so the result is empty when none has one.
            if (duration > longest) {
                longest = duration
                longestUrl = image.url ?: ""
            }
        }
        return longestUrl
    }

    private fun List<Profile.Api>.totalResponseSize(): Long {
        var totalResponseSize = 0L
        forEach { totalResponseSize += it.extras.getLong(PARAMETER_RESPONSE_SIZE, 0) }
        return totalResponseSize
    }

    private fun List<Profile.Api>.sumParameter(key: String): Long? {
        var sum = 0L
        forEach {
            val value = it.extras.getLong(key, -1)
            // Missing entries (read as -1), zero and negative values are skipped. Values 30, -1
            // and 20 sum to 50.
            if (value > 0) {
                sum += value
            }
        }
        // Null rather than 0 signals that no API reported the value, which lets log skip the
        // gateway processing time.
        return if (sum <= 0) null else sum
    }

    /* api profiles -> JSON array */
    @Throws(JSONException::class)
    fun apisToJson(apis: List<Profile.Api>): JSONArray {
        val array = JSONArray()
        apis.forEach { api ->
            val obj = JSONObject().apply {
                put(PARAMETER_KEY_NAME, api.label ?: "")
                // Each JSON entry takes its time, parse, dispatch and binding durations from the
                // dom, layout, render and request ranges in that order; a missing range gives -1.
                put("time", api.domRange?.duration ?: -1L)
                put("parse", api.layoutRange?.duration ?: -1L)
                put("dispatch", api.renderRange?.duration ?: -1L)
                put("binding", api.requestRange?.duration ?: -1L)
                api.extras.getBundle(PARAMETER_SERVER_EXTRA_DATA)?.let { bundle ->
                    bundle.keySet().forEach { extraKey ->
                        bundle.getString(extraKey)?.let { extraValue ->
                            // Store the value as a JSON array, else as a JSON object, else as plain text.
                            try {
                                // Each string in the server extra bundle is put under its own key,
                                // so a key that matches a field already set replaces it.
                                put(extraKey, JSONArray(extraValue))
                            } catch (e: JSONException) {
                                try {
                                    put(extraKey, JSONObject(extraValue))
                                } catch (e: JSONException) {
                                    put(extraKey, extraValue)
                                }
                            }
                        }
                    }
                }
                // These fields come after the server extras, so an extra with the same name is
                // replaced by the computed value.
                put("client_request_to_cdn", api.requestToCdnTime())
                put("client_request_to_gw", api.requestToGatewayTime())
                put("gw_response_to_client", api.gwResponseToClientTime())
                put("response_transfer_time", api.responseBodyTime() ?: -1L)
                put("content_length", listOf(api).totalContentLength())
                put("unzipped_size", listOf(api).totalResponseSize())
                // With org.json, putting a null value removes the key, so transfer_encoding
                // appears only when the header was recorded.
                put("transfer_encoding", api.extras.getString(PARAMETER_TRANSFER_ENCODING))
            }
            array.put(obj)
        }
        return array
    }

    private fun Profile.Image.preloadStatus(): String {
        // A cache key "k" gives "k_SUCCESS" when the image came from cache and "k_FAIL" otherwise;
        // with no key the result is "NONE".
        return if (cacheKey?.isNotEmpty() == true) {
            "%s_%s".format(cacheKey, if (isCached) "SUCCESS" else "FAIL")
        } else "NONE"
    }

    private fun Bundle.findPlatformType(): PerformanceTti.PlatformType? {
        // A missing platform type is read as "native"; a value that matches no enum entry gives
        // null.
        return getString(PARAMETER_PLATFORM_TYPE, "native")
            .let { platformTypeValue ->
                PerformanceTti.PlatformType.values().find { it.value == platformTypeValue }
            }
    }

    private fun PerformanceTti.Builder.populateBuilder(trace: Timeline, parameters: Bundle, apis: List<Profile.Api>, images: List<Profile.Image>, reason: String?) {
        // The try covers every call, so a JSONException stops all the putExtra calls that follow
        // it, not just the one that failed.
        try {
            putExtra("api", apisToJson(apis).toString())
            putExtra("image", images.imagesToJson().toString())
            putExtra("total", trace.getBar(TimeBar.Name.TOTAL).toTimeBarDurationStr())
            putExtra(PARAMETER_CATEGORY_DEPTH, parameters[PARAMETER_CATEGORY_DEPTH] ?: "")
            putExtra(PARAMETER_CAMPAIGN_ID, parameters[PARAMETER_CAMPAIGN_ID] ?: "")
            putExtra("signal", NetworkConnectivity.getSignalLevel())
            putExtra("viewUpdateTime", trace.viewUpdateTime())
            putExtra("prepareApiTime", trace.prepareApiTime())
            putExtra("prepareImageTime", trace.prepareImageTime())
            putExtra("maxImageUrl", images.slowestImageUrl())
            parameters.getString(PARAMETER_API_CONNECTION_REUSE_STATUS)?.let { connectionReuseStatus ->
                putExtra(PARAMETER_API_CONNECTION_REUSE_STATUS, connectionReuseStatus)
                // The connection time is added only when a reuse status exists, and it defaults to
                // "0".
                putExtra(PARAMETER_API_CONNECTION_TIME, parameters.getString(PARAMETER_API_CONNECTION_TIME, "0"))
            }
            reason?.let { putExtra("reason", it) }
            // Remaining parameters are copied with lowercased keys, using the device locale, and a
            // null value is written as an empty string.
            parameters.keySet()
                .filterNot { it in reservedKeys }
                .forEach { key -> putExtra(key.lowercase(Locale.getDefault()), parameters[key] ?: "") }
        } catch (e: JSONException) {
            // Extras that fail to serialize are skipped.
        }
    }

    /**
     * For a bounced load, the time to interact and every other timing field are zero. The API and
     * image JSON, the reason and the copied parameters still go in through populateBuilder.
     */
    override fun bounce(timeline: Timeline, parameters: Bundle, apis: List<Profile.Api>, images: List<Profile.Image>, ixid: String, reason: String) {
        val state = deviceUser.activeNetworkType
        val carrier = deviceUser.operator
        val webView = deviceUser.chromiumVersion
        val platform = parameters.findPlatformType()
        val zero = 0L
        // The same zero value serves as the time to interact and as each duration below.
        val builder = PerformanceTti.Builder(platform, zero)
            .setBounced(true)
            .setPageName(parameters.getString(PARAMETER_PAGE))
            .setScreenType(parameters.getString(PARAMETER_TYPE))
            .setViewCreateTime(zero)
            .setApiResponseTime(zero)
            .setViewBindingTime(zero)
            .setImageLoadingTime(zero)
            .setServerProcessingTime(zero)
            .setServerFetchingTime(zero)
            .setResponseSize(zero)
            .setImageCount(zero)
            .setPrepareApiTime(zero)
            .setPrepareImageTime(zero)
            .setViewUpdateTime(zero)
            .setApiBeforeFetchingTime(zero)
            .setApiAfterFetchingTime(zero)
            .setGatewayProcessingTime(zero)
            .setResponseTransferTime(zero)
            .setNetworkState(state)
            .setCarrier(carrier)
            .setWebViewVersion(webView)
            .setIxid(ixid)
        builder.populateBuilder(timeline, parameters, apis, images, reason)
        FluentLogger.createEventBuilder()
            .withEvent(builder.build())
            .send()
    }

    override fun log(timeline: Timeline, parameters: Bundle, apis: List<Profile.Api>, images: List<Profile.Image>, ixid: String) {
        // The trace receives the raw inputs before the event is built, and it does so whether or
        // not sending succeeds later.
        timelineTrace.log(timeline, parameters, apis, images, ixid)
        val state = deviceUser.activeNetworkType
        val carrier = deviceUser.operator
        val webView = deviceUser.chromiumVersion
        // These two sums are kept in locals because the gateway processing time below needs both
        // of them.
        val processingTime = apis.sumParameter(PARAMETER_SERVER_PROCESSING_TIME)
        val internalProcessingTime = apis.sumParameter(PARAMETER_INTERNAL_PROCESSING_TIME)
        val builder = parameters.findPlatformType()
            .let { platform ->
                PerformanceTti.Builder(platform, timeline.getBar(TimeBar.Name.TIME_TO_INTERACT).toTimeBarDuration())
                    .setBounced(false)
                    .setPageName(parameters.getString(PARAMETER_PAGE))
                    .setScreenType(parameters.getString(PARAMETER_TYPE))
                    .setViewCreateTime(timeline.getBar(TimeBar.Name.INFLATING).toTimeBarDuration())
                    .setApiResponseTime(timeline.getBar(TimeBar.Name.NETWORK).toTimeBarDuration())
                    .setViewBindingTime(timeline.getBar(TimeBar.Name.BINDING).toTimeBarDuration())
                    .setImageLoadingTime(timeline.getBar(TimeBar.Name.IMAGE_LOADING).toTimeBarDuration())
                    .setServerProcessingTime(processingTime)
                    .setServerFetchingTime(apis.sumParameter(PARAMETER_SERVER_FETCHING_TIME))
                    .setTransferTime(apis.sumParameter(PARAMETER_TRANSFER_TIME))
                    .setAkamaiToGatewayServiceTime(apis.sumParameter(PARAMETER_AKAMAI_TO_GATEWAY_TIME))
                    .setInternalProcessingTime(internalProcessingTime)
                    .setResponseSize(apis.totalContentLength())
                    .setCdn(apis.firstCdnName())
                    .setImageCount(images.size.toLong())
                    .setPrepareApiTime(timeline.prepareApiTime())
                    .setPrepareImageTime(timeline.prepareImageTime())
                    .setNetworkState(state)
                    .setCarrier(carrier)
                    .setWebViewVersion(webView)
                    .setIxid(ixid)
                    .setParsingTime(apis.apiWallTime())
                    .setViewUpdateTime(timeline.viewUpdateTime())
                    .setApiBeforeFetchingTime(0)
                    .setApiAfterFetchingTime(0)
                    .setResponseTransferTime(apis.totalResponseBodyTime())
            }
        // If internal processing is 120 and server processing is 80, the gateway processing time
        // is 40. The field is left unset when either sum is null.
        if (internalProcessingTime != null && processingTime != null) {
            builder.setGatewayProcessingTime(internalProcessingTime - processingTime)
        }

        val imageSize = images.summarizeImages()
        // Image size fields are set only when at least one image was fetched with a valid size
        // header; otherwise the builder keeps whatever it had.
        if (imageSize?.maxImageSize?.let { it > 0 } == true && imageSize.averageImageSize > 0) {
            builder.setAverageImageSize(imageSize.averageImageSize)
                .setMaxImageSize(imageSize.maxImageSize)
        }

        // A null reason keeps the "reason" extra out of completed-load events.
        builder.populateBuilder(timeline, parameters, apis, images, null)
        FluentLogger.createEventBuilder()
            .withEvent(builder.build())
            .send()
    }

    /**
     * A mutable tally filled in by summarizeImages; max and average are byte counts from the
     * image_size header.
     */
    private data class ImageSize(
        var maxImageSize: Long = 0,
        var averageImageSize: Long = 0,
        var totalCount: Int = 0,
        var cacheCount: Int = 0,
        var errorCount: Int = 0
    ) {
        /**
         * Images that were neither cached nor counted as errors; the result is clamped at zero so
         * the average division never sees a negative count.
         */
        val networkCount: Int
            get() = (totalCount - cacheCount - errorCount).let { if (it < 0) 0 else it }
    }
}
