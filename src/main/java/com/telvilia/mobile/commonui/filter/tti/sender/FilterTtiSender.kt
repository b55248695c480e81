/*
 * Holds the helpers shared by the filter TTI senders: it turns a Timeline, request parameters, API
 * profiles and image profiles into the durations and extra map that a schema builder needs. The
 * carrier and network type are read from DeviceUser once, in the constructor. getExtras serialises
 * the API and image profiles to JSON strings, adds derived timings, and finally copies in the
 * parameters. Missing bars or ranges fall back to 0 in the timing helpers, and to -1 inside the
 * JSON.
 */
package com.telvilia.mobile.commonui.filter.tti.sender

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.commonui.filter.tti.Sender
import com.telvilia.mobile.foundation.util.net.NetworkConnectivity
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.Timeline
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * operator and activeNetworkType are captured once, so a network change after construction is not
 * reflected in later events.
 */
abstract class FilterTtiSender(deviceUser: DeviceUser) : Sender {
	protected val operator: String?
	protected val activeNetworkType: String?

	init {
		activeNetworkType = deviceUser.getActiveNetworkType()
		operator = deviceUser.getOperator()
	}

	@Throws(JSONException::class)
	private fun toApiJson(apis: List<Profile.Api>): JSONArray {
		val jsonArray = JSONArray()
		for (api in apis) {
			val range = api.domRange()
			val `object` = JSONObject()
			`object`.put("key", if (api.getLabel() == null) "" else api.getLabel())
			// A missing range is written as -1 rather than omitted, so each API object always has
			// all five entries.
			`object`.put("time", range?.duration ?: -1L)
			`object`.put("parse", api.layoutRange()?.duration ?: -1L)
			`object`.put("dispatch", api.renderRange()?.duration ?: -1L)
			`object`.put(
				"binding", api.requestRange()?.duration ?: -1L
			)
			jsonArray.put(`object`)
		}
		return jsonArray
	}

	protected fun getExtras(
	  timeline: Timeline, parameters: Map<String, Any?>,
	  apis: List<Profile.Api>, images: List<Profile.Image>, reason: String? = null
	): MutableMap<String, Any?> {
		// Any JSONException discards everything and returns an empty map, not a partial one.
		try {
			val extra: MutableMap<String, Any?> = LinkedHashMap()
			extra.put("api", toApiJson(apis).toString())
			// The image entry is added only when there is at least one image. The api entry is
			// always present, even if it is an empty array.
			if (!images.isEmpty()) {
				extra.put("image", toImageJson(images, true).toString())
			}
			extra.put("total", timeline.getBar(TimeBar.Name.TOTAL)?.duration ?: 0L)
			extra.put("categoryDepth", parameters["categoryDepth"])
			extra.put("signal", NetworkConnectivity.getSignalLevel())
			extra.put("viewUpdateTime", viewUpdateTime(timeline))
			extra.put("prepareApiTime", prepareApiTime(timeline))
			extra.put("prepareImageTime", 0L)
			if (reason != null) {
				extra.put("reason", reason)
			}
			// The parameters are copied last, so a parameter named, for example, total or signal
			// overwrites the value computed above.
			for (key in parameters.keys) {
				extra.put(key, parameters[key])
			}
			return extra
		} catch (e: JSONException) {
			return LinkedHashMap()
		}
	}

	@Throws(JSONException::class)
	private fun toImageJson(
	  images: List<Profile.Image>,
	  needImageUrl: Boolean
	): JSONArray {
		val jsonArray = JSONArray()
		for (img in images) {
			val range = img.range()
			val `object` = JSONObject()
			`object`.put("key", if (img.url() == null) "" else img.url())
			`object`.put("time", range?.duration ?: -1L)
			if (needImageUrl) {
				// The "url" entry receives contentType(), while "key" holds url().
				`object`.put("url", if (img.contentType() == null) "" else img.contentType())
			}
			// preload becomes cacheKey_SUCCESS or cacheKey_FAIL, depending on isCached(). It is
			// NONE when the cache key is null or empty.
			if (!img.cacheKey().isNullOrEmpty()) {
				`object`.put(
					"preload", String.format(
						"%s_%s",
						img.cacheKey(), if (img.isCached()) "SUCCESS" else "FAIL"
					)
				)
			} else {
				`object`.put("preload", "NONE")
			}
			// extraParams are written last and replace any entry with the same name.
			for ((key, value) in img.extraParams) {
				`object`.put(key, value)
			}
			jsonArray.put(`object`)
		}
		return jsonArray
	}

	private fun prepareApiTime(timeline: Timeline): Long {
		val inflatedTimeBar = timeline.getBar(TimeBar.Name.INFLATING) ?: return 0L
		val networkTimeBar = timeline.getBar(TimeBar.Name.NETWORK) ?: return 0L
		// Network end minus inflating end, for example 450 − 120 = 330. The result is negative if
		// the network finished first, and 0 if either bar is missing.
		return networkTimeBar.end - inflatedTimeBar.end
	}

	private fun viewUpdateTime(timeline: Timeline): Long {
		val bindingTimeBar = timeline.getBar(TimeBar.Name.BINDING) ?: return 0L
		val imageLoadingBar = timeline.getBar(TimeBar.Name.IMAGE_LOADING) ?: return 0L
		// Image-loading end minus binding start, for example 900 − 500 = 400. The result is 0 if
		// either bar is missing.
		return imageLoadingBar.end - bindingTimeBar.start
	}

	protected fun getDataSize(parameters: Map<String, Any?>): Long {
		val dataSize = parameters["dataSize"]
		// Only a boxed Long is accepted. An Int such as 1024 fails the cast and yields 0.
		return (dataSize as? Long) ?: 0L
	}

	// Span from the earliest image start to the latest image end
	protected fun List<Profile.Image>.imageLoadSpan(): Long {
		// Images without a range are skipped. Ranges 100–300 and 250–600 give 600 − 100 = 500. Any
		// exception yields 0.
		try {
			val ranges: MutableList<Profile.Range> = ArrayList()
			for (img in this) {
				val range = img.range()
				if (range != null) ranges.add(range)
			}
			if (ranges.isEmpty()) return 0L
			val min: Long = ranges.minOf { it.startTime }
			val max: Long = ranges.maxOf { it.endTime }
			return max - min
		} catch (e: Exception) {
			return 0L
		}
	}

	/**
	 * A missing bar counts as 0, so callers never need a null check.
	 */
	protected fun barDuration(timeBar: TimeBar?): Long {
		return if (timeBar == null) 0L else timeBar.duration
	}
}
