/*
 * Turns queued SessionEvents into JSON text, and builds the same common-parameter layout as a
 * plain map for other callers. A single event becomes one JSON object; several become a JSON array
 * from which events that fail to convert are logged and dropped. Each event object has common
 * (device, app, location, locale and session fields), meta (schema id and version), data, extra
 * and, when present, campaign sections. Empty input, a failing single event, or a list whose
 * events all fail ends in TransformerException.
 */
package com.telvilia.mobile.logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EventTransformer : Transformer<SessionEvent> {
    @Throws(TransformerException::class)
    override fun transform(events: List<SessionEvent>): String {
        // Rejecting empty input here means transformEvents never receives zero events.
        if (events.isEmpty()) {
            throw TransformerException("Event list is empty")
        }
        return events.transform()
    }
}

@Throws(TransformerException::class)
fun List<SessionEvent>.transform(): String {
    return transformEvents(this)
}

/**
 * Missing metadata strings become empty strings here, whereas eventToJson passes several app and
 * common fields through as null, which org.json's put drops as absent keys.
 */
fun buildSessionParams(
    lang: String?,
    region: String,
    appSessionId: String,
    systemLanguage: String?,
    metadata: SessionMetaData
): Map<String?, Any?> {
    val appMap = HashMap<String?, Any?>()
    appMap["osVersion"] = metadata.osVersion ?: ""
    appMap["model"] = metadata.model ?: ""
    appMap["appVersionName"] = metadata.appVersionName ?: ""
    appMap["appVersionCode"] = metadata.appVersionCode
    appMap["uuid"] = metadata.uuid ?: ""
    val locationMap = HashMap<String?, Any?>()
    locationMap["region"] = metadata.region ?: ""
    locationMap["locale"] = metadata.locale ?: ""
    locationMap["mcc"] = metadata.mcc ?: ""
    locationMap["timezone"] = metadata.timezone ?: ""
    val commonMap = HashMap<String?, Any?>()
    commonMap["platform"] = "android"
    commonMap["libraryVersion"] = metadata.libraryVersion ?: ""
    commonMap["pcid"] = metadata.pcid ?: ""
    commonMap["resolution"] = metadata.resolution ?: ""
    commonMap["app"] = appMap
    commonMap["location"] = locationMap
    commonMap["appId"] = metadata.appId ?: ""
    // A non-empty lang argument wins; otherwise metadata's lang is used, e.g. lang "" with
    // metadata lang "ko" gives "ko".
    if (!lang.isNullOrEmpty()) {
        commonMap["lang"] = lang
    } else {
        commonMap["lang"] = metadata.lang ?: ""
    }
    // appCode, market, appSessionId and systemLanguage are added only when non-empty, so blank
    // values leave the key out rather than sending "".
    if (!metadata.appCode.isNullOrEmpty()) {
        commonMap["appCode"] = metadata.appCode
    }
    if (region.isNotEmpty()) {
        commonMap["market"] = region
    }
    if (appSessionId.isNotEmpty()) {
        commonMap["appSessionId"] = appSessionId
    }
    if (!systemLanguage.isNullOrEmpty()) {
        commonMap["systemLanguage"] = systemLanguage
    }
    return commonMap
}

@Throws(TransformerException::class)
private fun transformEvents(list: List<SessionEvent>): String {
    // Single-event path: any exception becomes a TransformerException, so one bad event fails the
    // whole call, unlike the array path.
    if (list.size == 1) {
        try {
            return eventToJson(list[0]).toString()
        } catch (e: Exception) {
            throw TransformerException(e.message)
        }
    }
    val eventsToJsonArray = eventsToJsonArray(list)
    // Example: three events with two failing give a one-element array; all three failing leave it
    // empty and end in the exception below.
    if (eventsToJsonArray.length() != 0) {
        return eventsToJsonArray.toString()
    }
    throw TransformerException("No valid events to transform")
}

/**
 * Successful events keep their list order; failures are logged with id and version and skipped.
 */
private fun eventsToJsonArray(list: List<SessionEvent>): JSONArray {
    val jsonArray = JSONArray()
    list.forEach {
        try {
            jsonArray.put(eventToJson(it))
        } catch (e: Exception) {
            Logger.logException(
                e,
                "Failed to transform event(" + it.id + "v" + it.version + ") to JSON; skipping"
            )
        }
    }
    return jsonArray
}

@Throws(JSONException::class)
private fun eventToJson(sessionEvent: SessionEvent): JSONObject {
    val metaData = sessionEvent.metaData
    val extra = sessionEvent.extra
    val campaign = sessionEvent.campaign
    val appJson = JSONObject()
    // With null metadata, or a null field, put receives null and org.json removes the key, so
    // these app entries may be missing.
    appJson.put("osVersion", metaData?.osVersion)
    appJson.put("model", metaData?.model)
    appJson.put("appVersionName", metaData?.appVersionName)
    appJson.put("appVersionCode", metaData?.appVersionCode)
    appJson.put("uuid", metaData?.uuid)
    val locationJson = JSONObject()
    // Location entries always exist, falling back to empty strings.
    locationJson.put("region", metaData?.region ?: "")
    locationJson.put("locale", metaData?.locale ?: "")
    locationJson.put("mcc", metaData?.mcc ?: "")
    locationJson.put("timezone", metaData?.timezone ?: "")
    val commonJson = JSONObject()
    commonJson.put("platform", "android")
    commonJson.put("libraryVersion", metaData?.libraryVersion)
    commonJson.put("pcid", metaData?.pcid)
    // Event lang wins when non-empty; otherwise metadata lang, which may drop the key if null.
    if (!sessionEvent.lang.isNullOrEmpty()) {
        commonJson.put("lang", sessionEvent.lang)
    } else {
        commonJson.put("lang", metaData?.lang)
    }
    if (!metaData?.appCode.isNullOrEmpty()) {
        commonJson.put("appCode", metaData?.appCode)
    }
    if (!sessionEvent.market.isNullOrEmpty()) {
        commonJson.put("market", sessionEvent.market)
    }

    commonJson.put("resolution", metaData?.resolution)
    commonJson.put("eventTime", sessionEvent.eventTime)
    // memberSrl is written only when the removal flag is false, and a null userId still leaves the
    // key out.
    if (!sessionEvent.memberSrlIncluded) {
        commonJson.put("memberSrl", sessionEvent.userId)
    }
    commonJson.put("app", appJson)
    commonJson.put("location", locationJson)
    commonJson.put("appId", metaData?.appId ?: "")
    if (!sessionEvent.appSessionId.isNullOrEmpty()) {
        commonJson.put("appSessionId", sessionEvent.appSessionId)
    }
    if (!sessionEvent.systemLanguage.isNullOrEmpty()) {
        commonJson.put("systemLanguage", sessionEvent.systemLanguage)
    }
    val metaJson = JSONObject()
    metaJson.put("schemaId", sessionEvent.id)
    metaJson.put("schemaVersion", sessionEvent.version)
    val eventJson = JSONObject()
    eventJson.put("common", commonJson)
    eventJson.put("meta", metaJson)
    // mandatory and extra maps are wrapped as nested JSON objects under data and extra.
    eventJson.put("data", JSONObject(sessionEvent.mandatory))
    eventJson.put("extra", JSONObject(extra))
    // The campaign section appears only when the event carries a campaign map.
    if (campaign != null) {
        eventJson.put("campaign", JSONObject(campaign))
    }
    return eventJson
}
