/*
 * Converts session events into the JSON payload: one event becomes a single object, and several
 * become an array of such objects. Each object holds the common device and app fields, a meta
 * block with the numeric schema id and version, the mandatory map as data, the extra map, and
 * campaign when it is set.
 */
@file:JvmName("EventTransformerKt")

package com.telvilia.mobile.klogger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun List<SessionEvent>.transform(): String {
    return toJsonString(list = this)
}

private fun toJsonString(list: List<SessionEvent>): String {
    return try {
        // For example, a list of 1 gives {...}, while a list of 3 gives [{...},{...},{...}].
        val json: String = if (list.size > 1) {
            toJsonArray(list).toString()
        } else {
            toJsonObject(list[0]).toString()
        }
        json
    } catch (e: JSONException) {
        // Only JSONException is converted here; a NumberFormatException from Long.valueOf below is
        // not caught.
        throw TransformerException(e.message)
    }
}

@Throws(JSONException::class)
private fun toJsonArray(list: List<SessionEvent>): JSONArray {
    val array = JSONArray()
    for (event in list) {
        array.put(toJsonObject(event))
    }

    return array
}

@Throws(JSONException::class)
private fun toJsonObject(event: SessionEvent): JSONObject {
    // When metaData is null, every value below is null. Because org.json put with a null value
    // removes the key, those keys are then absent from the output.
    val metaData = event.metaData
    val app = JSONObject()
    app.put("osVersion", metaData?.osVersion)
    app.put("model", metaData?.model)
    app.put("appVersionName", metaData?.versionName)
    app.put("appVersionCode", metaData?.versionCode)
    app.put("uuid", metaData?.deviceId)

    val common = JSONObject()
    common.put("platform", "android")
    common.put("libraryVersion", metaData?.library)
    common.put("pcid", metaData?.clientId)
    common.put("lang", metaData?.locale)
    common.put("resolution", metaData?.resolution)
    common.put("eventTime", event.eventTime)
    common.put("memberSrl", event.userId)
    common.put("app", app)

    val meta = JSONObject()
    meta.put("schemaId", java.lang.Long.valueOf(event.id))
    meta.put("schemaVersion", java.lang.Long.valueOf(event.version))

    val root = JSONObject()
    root.put("common", common)
    root.put("meta", meta)
    root.put("data", JSONObject(event!!.mandatory))
    root.put("extra", JSONObject(event.extra))
    event.campaign?.let {
        root.put("campaign", JSONObject(it)) // 있는 경우에만 처리
    }
    return root
}
