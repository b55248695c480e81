/*
 * Turns a finished timeline measurement into AutocompletePerfTti events and sends them with
 * FluentLogger. Both bounce() and log() first flatten timeline bars, API profiles, image profiles
 * and free-form parameters into a payload map through buildPayload(), then fill the positional
 * AutocompletePerfTti builder. log() also derives per-phase durations and counters, while bounce()
 * passes mostly nulls. Network type and operator are read once at construction, so every event
 * from one instance shares them. Missing bars give 0 in derived durations, and missing ranges give
 * -1 in packed JSON.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.search.monitoring.schema.AutocompletePerfTti
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.net.NetworkConnectivity
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.TimePoint
import com.telvilia.mobile.tti.metrics.Timeline
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AutocompleteSender(
    private val domain: String,
    private val page: String,
    deviceUser: DeviceUser,
) : Sender {
    private val networkType = deviceUser.activeNetworkType
    private val operator = deviceUser.operator

    /**
     * Each API becomes one JSON object. The keys come from different getters: time from the DOM
     * range, parse from the layout range, dispatch from the render range and binding from the
     * request range. An absent range gives -1, which sets it apart from a zero-length range.
     */
    private fun packApi(apis: List<Profile.Api>) = JSONArray().apply {
        apis.forEach { api ->
            val domRange = api.getDomRange()
            val apiObj = JSONObject()
            apiObj.put("key", api.getLabel() ?: "")
            apiObj.put("time", domRange?.duration ?: -1L)
            val parseRange = api.getLayoutRange()
            apiObj.put("parse", parseRange?.duration ?: -1L)
            val dispatchRange = api.getRenderRange()
            apiObj.put("dispatch", dispatchRange?.duration ?: -1L)
            val bindingRange = api.getRequestRange()
            apiObj.put("binding", bindingRange?.duration ?: -1L)
            put(apiObj)
        }
    }

    /**
     * Preload combines the cache key and its outcome, so a key of "k1" with isCached true gives
     * "k1_SUCCESS", while a null or empty key gives "NONE". Extra params are put last, so one
     * named time or preload replaces the computed value.
     */
    private fun packImage(images: List<Profile.Image>, withUrl: Boolean) = JSONArray().apply {
        images.forEach { image ->
            val range = image.getRange()
            val imageObj = JSONObject()
            imageObj.put("key", image.getUrl() ?: "")
            imageObj.put("time", range?.duration ?: -1L)
            if (withUrl) {
                imageObj.put("url", image.getContentType() ?: "")
            }
            if (StringUtil.isNotEmpty(image.getCacheKey())) {
                imageObj.put("preload", "${image.getCacheKey()}_${if (image.isCached) "SUCCESS" else "FAIL"}")
            } else {
                imageObj.put("preload", "NONE")
            }
            image.getExtraParams().forEach {
                imageObj.put(it.key, it.value)
            }
            put(imageObj)
        }
    }

    private fun buildPayload(
        timeline: Timeline,
        params: Map<String, Any?>,
        apis: List<Profile.Api>,
        images: List<Profile.Image>,
        tagName: String?
    ): Map<String, Any?> {
        // LinkedHashMap keeps insertion order. Caller parameters are copied last, so a parameter
        // named total or signal overrides the computed entry. A JSONException while packing yields
        // an empty map, which drops the whole payload.
        return try {
            LinkedHashMap<String, Any?>().apply {
                put("api", packApi(apis).toString())
                if (images.isNotEmpty()) {
                    put("image", packImage(images, true).toString())
                }
                put("total", timeline.getBar(TimeBar.Name.TOTAL).getDuration())
                put("categoryDepth", params["categoryDepth"])
                put("campaignId", params["campaignId"])
                put("signal", NetworkConnectivity.getSignalLevel())
                put("viewUpdateTime", viewUpdateDuration(timeline))
                put("prepareApiTime", prepareApiDuration(timeline))
                put("prepareImageTime", prepareImageDuration(timeline))

                // Both callers in this class pass null, so they never write a reason key.
                tagName?.let {
                    put("reason", it)
                }
                params.keys.forEach {
                    put(it, params[it])
                }
            }
        } catch (e: JSONException) {
            LinkedHashMap()
        }
    }

    /**
     * Missing layout ranges count as 0, so durations of 120, none and 80 sum to 200.
     */
    private fun totalApiTime(apis: List<Profile.Api>): Long =
        apis.map { (it.getLayoutRange()?.duration ?: 0L) }.sum()

    /**
     * Measures from the end of inflating to the end of network. For example, inflating ending at
     * 1000 and network at 1350 gives 350; the result is negative if network ended first.
     */
    private fun prepareApiDuration(timeline: Timeline): Long {
        val inflating = timeline.getBar(TimeBar.Name.INFLATING) ?: return 0L
        val networkBar = timeline.getBar(TimeBar.Name.NETWORK) ?: return 0L
        return networkBar.getEndTime() - inflating.getEndTime()
    }

    /**
     * Same end-to-end measurement as prepareApiDuration, but up to the end of image loading, and 0
     * if either bar is missing.
     */
    private fun prepareImageDuration(timeline: Timeline): Long {
        return timeline.getBar(TimeBar.Name.INFLATING)?.let {
            timeline.getBar(TimeBar.Name.IMAGE_LOADING)?.endTime?.minus(it.endTime) ?: 0L
        } ?: 0L
    }

    private fun barDuration(bar: TimeBar?): Long = bar?.getDuration() ?: 0L

    /**
     * Subtracts the stored viewCreationTime from the CREATE point, so creation 500 and CREATE 540
     * give 40. Only a Long passes the cast; an Int or a missing value gives 0.
     */
    private fun viewCreationDuration(params: Map<String, Any?>, timeline: Timeline): Long {
        val creationTime: Long = params["viewCreationTime"] as? Long ?: return 0L
        return timeline.getPoint(TimePoint.Name.CREATE).getTime() - creationTime
    }

    /**
     * Spans from the start of binding to the end of image loading, so a binding start of 2000 and
     * an image end of 2600 give 600.
     */
    private fun viewUpdateDuration(timeline: Timeline): Long {
        val binding: TimeBar = timeline.getBar(TimeBar.Name.BINDING) ?: return 0L
        val imageLoading = timeline.getBar(TimeBar.Name.IMAGE_LOADING) ?: return 0L
        return imageLoading.getEndTime() - binding.getStartTime()
    }

    override fun bounce(
        timeline: Timeline,
        parameters: Map<String, Any?>,
        apis: List<Profile.Api>,
        images: List<Profile.Image>,
        ixid: String,
        tagName: String?,
    ) {
        val payload = buildPayload(timeline, parameters, apis, images, null)
        val autocompletePerfTti = AutocompletePerfTti.Builder(
            domain,
            page,
            "",
            null,
            null,
            false,
            ixid,
            operator,
            networkType,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            payload
        ).build()

        FluentLogger.createEventBuilder()
            .setEvent(autocompletePerfTti)
            .send()
    }

    override fun log(
        timeline: Timeline,
        parameters: Map<String, Any?>,
        apis: List<Profile.Api>,
        images: List<Profile.Image>,
        ixid: String,
    ) {
        val creationTime = viewCreationDuration(parameters, timeline)
        // Only exact types pass these casts, so an Int cancelledRequestCount reads as 0 and a
        // missing flag reads as false.
        val isAutocomplete = (parameters["isAutocomplete"] as? Boolean) ?: false
        val cancelledRequestCount = parameters["cancelledRequestCount"] as? Long ?: 0L
        val dataSize = parameters["dataSize"] as? Long ?: 0L
        val payload = buildPayload(timeline, parameters, apis, images, null)

        // The label slot picks "autoComplete" when isAutocomplete is true and "recentKeyword"
        // otherwise. The interact slot adds creationTime to the TIME_TO_INTERACT bar, so a bar of
        // 300 with a creation of 40 gives 340.
        val autocompletePerfTti = AutocompletePerfTti.Builder(
            domain,
            page,
            "",
            null,
            0L,
            false,
            ixid,
            operator,
            networkType,
            barDuration(timeline.getBar(TimeBar.Name.IMAGE_LOADING)),
            barDuration(timeline.getBar(TimeBar.Name.BINDING)),
            barDuration(timeline.getBar(TimeBar.Name.NETWORK)),
            creationTime,
            if (isAutocomplete)
                "autoComplete"
            else
                "recentKeyword",
            false,
            barDuration(timeline.getBar(TimeBar.Name.TIME_TO_INTERACT)) + creationTime,
            cancelledRequestCount,
            totalApiTime(apis),
            null,
            dataSize,
            null,
            payload
        ).apply {
            // setQuery is called only for a String value; otherwise the builder keeps whatever
            // query it already holds.
            val query = (parameters["query"] as? String)
            query?.let {
                setQuery(query)
            }
        }.build()


        FluentLogger.createEventBuilder()
            .setEvent(autocompletePerfTti)
            .send()
    }
}
