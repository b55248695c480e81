/*
 * Wraps a schema log given as a JSON string, taking id and version from meta and the mandatory and
 * extra maps from data and extra. Reading mandatory on a click log also updates the shared event
 * referrer and writes to extra, so extra only holds eventReferrer once mandatory has been read.
 */
package com.telvilia.mobile.platform.webview.logger

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * mandatory extra로 핸들링 하지 않는 json string scheme 로깅
 */
class WebviewSchemeModel() : SchemaModel, VO, Serializable{
    @SerializedName("id")
    private var logId: String = ""

    @SerializedName("version")
    private var logVersion: String = ""

    @SerializedName("mandatory")
    private var logMandatory: MutableMap<String, Any> = hashMapOf()

    @SerializedName("extra")
    private var logExtra: MutableMap<String, Any> = hashMapOf()


    constructor(json: String) : this() {
        try {
            JSONObject(json).apply {
                // A missing meta object gives an empty string through the elvis, and a missing key
                // gives an empty string from optString.
                logId = optJSONObject("meta")?.optString("schemaId") ?: ""
                logVersion = optJSONObject("meta")?.optString("schemaVersion") ?: ""
                logMandatory = jsonToMap(optJSONObject("data"))
                logExtra = jsonToMap(optJSONObject("extra"))
            }
        } catch (e: Exception) {
            // For malformed JSON the error goes to Crashlytics, and each field keeps its default
            // or any value already assigned before the failure.
            runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
        }
    }

    override val id: String get() = logId

    override val version: String get() = logVersion

    override val extra: MutableMap<String, Any> get() {
        if(logExtra.isEmpty()){
            logExtra = hashMapOf()
        }
        return logExtra;
    }

    override val mandatory: MutableMap<String, Any> get() {
        // Each read of a click log stores the previous referrer in extra and makes this log's
        // eventName the new referrer. For example, a stored "home" and eventName "buy" give
        // eventReferrer "home" and leave "buy" stored, so a second read would record "buy".
        if (CollectionUtil.isMapNotEmpty(logMandatory) && logMandatory["logType"] == "click") {
            val reference = WebViewInit.referrerStoreAction.eventReferrer
            extra["eventReferrer"] = reference
            val event = logMandatory["eventName"] as String?
            if (!event.isNullOrEmpty()){
                WebViewInit.referrerStoreAction.eventReferrer = event
            }else{
                WebViewInit.referrerStoreAction.eventReferrer = ""
            }
        }
        return logMandatory
    }

    companion object {
        /**
         * Copies only top-level keys; nested objects and arrays stay as org.json values.
         */
        private fun jsonToMap(json: JSONObject?): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>()
            json?.run {
                for (key in keys()) {
                    key?.let { map.put(it, get(key)) }
                }
            }
            return map
        }
    }
}
