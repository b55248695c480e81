/*
 * Gathers timeline entries from web-view ad tracking data into one JSON payload, and hands that
 * payload out once for each batch. merge appends each incoming entry, moves its time by baseTime
 * and stamps it with a running count for its type; it copies every other top-level key over the
 * payload's own. payload returns null until some entry has been merged. Otherwise it adds the
 * common fields and the resolution, serializes the result and clears only the timeline. Counts and
 * copied keys therefore carry over into the next batch.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched.webview

import com.telvilia.mobile.domain.advertising.logger.AdEnrichedTracking
import com.telvilia.mobile.domain.advertising.logger.AdEnrichedTrackingCommonFields
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTracking
import com.telvilia.mobile.foundation.util.L
import org.json.JSONArray
import org.json.JSONObject

class AdWebViewEnrichedTracking(
  override val eventId: String,
  private val baseTime: Long
) : AdEnrichedTracking, WebViewAdTracking {
  companion object {
    const val TAG = "AdWebViewEnrichedTracking"

    const val TIMELINE = "timeline"
    const val TYPE = "type"
    const val TIME = "time"
    const val COUNT = "count"
    const val RESOLUTION = "resolution"
    const val PLATFORM = "platform"
    const val APP_VERSION = "appVersion"
    const val PCID = "pcid"
    const val CONTEXT = "context"

    const val SHOW = "show"
    const val HIDE = "hide"
    const val CLICK = "click"
    const val RATIO = "ratio"
  }

  private val payloadJson = JSONObject().apply { put(TIMELINE, JSONArray()) }
  private val typeCounts = HashMap<String, Int>()

  val isTimelineEmpty: Boolean
    get() = (payloadJson.optJSONArray(TIMELINE)?.length() ?: 0) == 0

  override fun merge(data: JSONObject) {
    L.b(TAG, data.toString())
    // getJSONArray throws if data has no timeline, so such input fails before anything is added.
    val timeline = data.getJSONArray(TIMELINE)
    val myTimeline = payloadJson.getJSONArray(TIMELINE)
    repeat(timeline.length()) { i ->
      timeline.getJSONObject(i).apply {
        val type = optString(TYPE)
        // Counts run per type: three merged "show" entries get counts 1, 2 and 3, even if they
        // arrive in different merge calls.
        val count = typeCounts.getOrPut(type) { 0 } + 1
        typeCounts[type] = count
        // Entry times are relative; shift them by the tracking's base time.
        put(TIME, baseTime + getLong(TIME))
        put(COUNT, count)
        // The incoming entry object itself is changed and appended, not a copy of it.
        myTimeline.put(this)
      }
    }
    // Keys other than the timeline overwrite existing payload keys, so the last merge wins.
    data.keys().forEach { key ->
      if (key == TIMELINE) return@forEach
      payloadJson.put(key, data[key])
    }
  }

  override fun addTimeline(type: String) {}

  override fun payload(commonFields: AdEnrichedTrackingCommonFields): String? {
    if (isTimelineEmpty) {
      return null
    }
    // Common fields are written into the kept payloadJson, and a context merged from data is
    // reused rather than replaced.
    return payloadJson.apply {
      put(PLATFORM, commonFields.platform)
      put(APP_VERSION, commonFields.appVersion)
      put(PCID, commonFields.pcid)
      val context = optJSONObject(CONTEXT) ?: JSONObject().also { put(CONTEXT, it) }
      context.put(RESOLUTION, commonFields.adSize.resolution)
    }.toString().also {
      // typeCounts is not reset here, so counts keep rising across payloads.
      payloadJson.put(TIMELINE, JSONArray())
    }
  }
}
