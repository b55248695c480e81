/*
 * Collects ad events into a JSON timeline and serializes it together with shared device fields for
 * upload. addTimeline records local events and mergeData appends events and extra keys from
 * another JSON source. Both shift times by timeOffset and number each event type through the
 * shared typeCounts map. payload returns null while the timeline is empty. Otherwise it serializes
 * everything and empties only the timeline, so the other keys and the per-type counts carry over
 * to the next payload.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.telvilia.mobile.foundation.util.L
import org.json.JSONArray
import org.json.JSONObject

class AdSDPEnrichedTracking(override val eventId: String, private val timeOffset: Long) :
    AdEnrichedTracking {

    private val eventJson = JSONObject()

    /**
     * Running count per event type; it is never cleared, so counts keep rising across payloads.
     */
    private val typeCounts = HashMap<String, Int>()

    init {
        eventJson.put(TIMELINE, JSONArray())
    }

    fun isTimelineEmpty(): Boolean {
        val timelineArray = eventJson.optJSONArray(TIMELINE)
        return (timelineArray?.length() ?: 0) == 0
    }

    override fun addTimeline(type: String) {
        val eventJsonArray = eventJson.getJSONArray(TIMELINE)

        val count = (typeCounts[type] ?: 0) + 1
        typeCounts[type] = count

        eventJsonArray.put(JSONObject().apply {
            put(TYPE, type)
            // With a timeOffset of -500 and a clock reading of 10000, the stored time is 9500.
            put(TIME, System.currentTimeMillis() + timeOffset)
            put(COUNT, count)
        })
    }

    fun mergeData(data: JSONObject): Boolean {
        L.log(TAG, data.toString())

        val dataJsonArray = data.getJSONArray(TIMELINE)
        val eventJsonArray = eventJson.getJSONArray(TIMELINE)

        var isClicked = false

        for (i in 0 until dataJsonArray.length()) {
            val item = dataJsonArray.getJSONObject(i)
            val type = item.optString(TYPE)
            // If typeCounts already holds 1 for "show" and data brings two "show" items, those
            // items get counts 2 and 3.
            val count = (typeCounts[type] ?: 0) + 1
            typeCounts[type] = count

            if (type == CLICK) {
                isClicked = true
            }

            // Items of the input array are changed in place and then added here. Each item's time
            // must be present as a long, otherwise getLong throws.
            item.put(TIME, item.getLong(TIME) + timeOffset)

            item.put(COUNT, count)

            eventJsonArray.put(item)
        }

        val it: Iterator<String> = data.keys()
        while (it.hasNext()) {
            val key = it.next()

            if (key == TIMELINE) {
                continue
            }

            eventJson.put(key, data.get(key))
        }

        return isClicked
    }

    override fun payload(commonFields: AdEnrichedTrackingCommonFields): String? {
        if (isTimelineEmpty()) {
            return null
        }

        eventJson.put(PLATFORM, commonFields.platform)
        eventJson.put(APP_VERSION, commonFields.appVersion)
        eventJson.put(PCID, commonFields.pcid)

        val contextJson = eventJson.optJSONObject(CONTEXT) ?: JSONObject().also {
            eventJson.put(CONTEXT, it)
        }

        contextJson.put(RESOLUTION, commonFields.adSize.resolution)

        val payload = eventJson.toString()

        // Only the timeline is replaced, so a later call returns null until new events arrive,
        // while merged keys and context stay in eventJson.
        eventJson.put(TIMELINE, JSONArray())

        return payload
    }

    companion object {
        const val TAG = "AdSDPEnrichedTracking"

        const val SHOW = "show"
        const val CLICK = "click"
        const val HIDE = "hide"
        const val RATIO = "ratio"

        const val TIMELINE = "timeline"

        const val TYPE = "type"
        const val TIME = "time"
        const val COUNT = "count"

        const val CONTEXT = "context"

        const val PLATFORM = "platform"
        const val APP_VERSION = "appVersion"
        const val PCID = "pcid"
        const val RESOLUTION = "resolution"
    }
}
