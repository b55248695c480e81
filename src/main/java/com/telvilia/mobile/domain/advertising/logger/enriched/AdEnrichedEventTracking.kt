/*
 * Builds a JSON event timeline for one ad and turns it into an upload payload. Every event goes
 * through recordEvent, which counts it per type, stamps the time and appends it to the timeline;
 * trackClick and trackExposure then add ratio and size fields to the object it returns. payload
 * joins the ueItem ids, common fields, stored context and imageInfo with the timeline, then starts
 * an empty timeline so each event is sent once.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

import com.telvilia.mobile.domain.advertising.dto.DcoImageInfo
import com.telvilia.mobile.domain.advertising.logger.AdEnrichedTracking
import com.telvilia.mobile.domain.advertising.logger.AdEnrichedTrackingCommonFields
import com.telvilia.mobile.domain.advertising.logger.UEItem
import com.telvilia.mobile.domain.advertising.util.AdSize
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class AdEnrichedEventTracking(
    val ueItem: UEItem,
) : AdEnrichedTracking {

    companion object {
        const val TAG = "AdEnrichedEventTracking"

        const val TYPE = "type"
        const val TIME = "time"
        const val COUNT = "count"

        const val SHOW = "show"
        const val HIDE = "hide"
        const val RENDER = "render"

        const val CLICK = "click"

        const val RATIO = "ratio"
    }

    var clickId: String? = null
    var pageName: String = ""
    var imageInfo: DcoImageInfo? = null

    private var maxRatio = 0f
    /**
     * Together with lastExposedSize this starts at zero, so a first trackExposure with ratio 0 and
     * an exposedSize equal to AdSize(0, 0) counts as no change and records nothing.
     */
    private var lastRatio = 0f
    private var lastExposedSize = AdSize(0, 0)

    // 이벤트 타임라인
    private var timeline: JsonArray = JsonArray()

    /**
     * Per-type event counter; payload does not reset it, so a count keeps rising across uploads.
     */
    private val counts = HashMap<String, Int>()

    private fun addOptional(obj: JsonObject, key: String, element: JsonElement?): JsonObject {
        element?.let { obj.add(key, it) }
        return obj
    }

    private fun addOptionalNumber(obj: JsonObject, key: String, number: Number?): JsonObject {
        number?.let { obj.add(key, JsonPrimitive(it)) }
        return obj
    }

    /**
     * Each addOptional helper returns the object it was given, so the nested calls put ratio,
     * exposedSize and dimensions on the one click event.
     */
    fun trackClick(ratio: Float, exposedSize: AdSize, dimensions: AdSize) {
        val click = recordEvent(CLICK)

        addOptional(
            addOptional(
                addOptionalNumber(click, RATIO, ratio),
                "exposedSize",
                exposedSize.toJsonObject()
            ),
            "dimensions",
            dimensions.toJsonObject()
        )
    }

    override fun addTimeline(type: String) {
        recordEvent(type)
    }

    fun trackExposure(ratio: Float, exposedSize: AdSize, dimensions: AdSize) {
        // 변화가 있을때에만 발행
        if (ratio == lastRatio && exposedSize == lastExposedSize)
            return

        lastRatio = ratio
        lastExposedSize = exposedSize

        // 최대 노출 비율 업데이트
        if (ratio > maxRatio) {
            maxRatio = ratio
        }

        // A positive ratio records show with its ratio and sizes; ratio 0 records hide with only
        // type, time and count, so 0.5 then 0 gives a full show and then a bare hide.
        val exposure = if (ratio > 0)
            recordEvent(SHOW) else
            recordEvent(HIDE)

        addOptionalNumber(exposure, RATIO, if (ratio > 0) ratio else null)
        addOptional(exposure, "exposedSize", if (ratio > 0) exposedSize.toJsonObject() else null)
        addOptional(exposure, "dimensions", if (ratio > 0) dimensions.toJsonObject() else null)
    }

    fun trackRender() {
        addTimeline(RENDER)
    }

    /**
     * The returned object is the one already in the timeline, so fields added later still reach
     * the payload; a third show event carries count 3.
     */
    fun recordEvent(type: String): JsonObject {
        val count = (counts[type] ?: 0) + 1
        counts[type] = count

        val job = JsonObject()
        job.add(TYPE, JsonPrimitive(type))
        job.add(TIME, JsonPrimitive(System.currentTimeMillis()))
        job.add(COUNT, JsonPrimitive(count))
        timeline.add(job)

        return job
    }

    override fun getEventId(): String = ueItem.eventId ?: ""

    private var context: JsonObject? = null

    fun setContextWithResolution(context: JsonObject?, screenResolution: AdSize) {
        // A null context becomes an empty object; otherwise the caller's object itself is stored
        // and gets the resolution key added.
        this.context = context ?: JsonObject()
        this.context?.add("resolution", screenResolution.toJsonObject())
    }

    override fun payload(commonFields: AdEnrichedTrackingCommonFields): String? {
        // No payload without an event id or without events recorded since the previous payload.
        if (getEventId().isEmpty() || timeline.isEmpty()) {
            return null
        }

        val payload = JsonObject().apply {
            addProperty("eventId", getEventId())
            ueItem.placementId?.let { addProperty("placementId", it) }
            ueItem.templateId?.let { addProperty("templateId", it) }
            addProperty("platform", commonFields.platform)
            addProperty("appVersion", commonFields.appVersion)
            addProperty("pcid", commonFields.pcid)
            add("context", context)
            imageInfo?.let { info ->
                val qualityJson = JsonObject().apply {
                    add("resolution", info.adSize.toJsonObject())
                }
                add("imageQuality", qualityJson)

            }
            add("timeline", timeline)
        }

        val json = payload.toString()
        timeline = JsonArray()
        return json
    }
}
