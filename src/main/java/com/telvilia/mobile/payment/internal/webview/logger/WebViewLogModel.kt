/*
 * Log event model that fills the SchemaModel fields from a raw JSON event or from another
 * SchemaModel; Gson maps it too, accepting underscored or plain keys. The JSON path takes id and
 * version from top-level scheme keys with a fallback to meta, and takes mandatory and extra from
 * the data and extra objects. Getters never return null, giving an empty string or a new empty map
 * instead.
 */
package com.telvilia.mobile.payment.internal.webview.logger

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.payment.internal.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class WebViewLogModel: SchemaModel, VO, Serializable {
    @SerializedName(value = "_id", alternate = ["id"])
    private var _id: String? = null
    @SerializedName(value = "_version", alternate = ["version"])
    private var _version: String? = null
    @SerializedName(value = "_mandatory", alternate = ["mandatory"])
    private var _mandatory: Map<String, Any>? = null
    @SerializedName(value = "_extra", alternate = ["extra"])
    private var _extra: Map<String, Any>? = null

    constructor(json: String) {
        parse(json)
    }

    constructor(model: SchemaModel) {
        _id = model.id
        _version = model.version
        _mandatory = model.mandatory
        _extra = model.extra
    }

    override fun getId(): String {
        return _id.orEmpty()
    }

    override fun getVersion(): String {
        return _version.orEmpty()
    }

    override fun getMandatory(): Map<String, Any> {
        return _mandatory ?: LinkedHashMap()
    }

    override fun getExtra(): Map<String, Any> {
        return _extra ?: LinkedHashMap()
    }

    private fun parse(jsonString: String) {
        // Invalid JSON throws in the JSONObject constructor before any field is set, so all four
        // fields stay null.
        try {
            val json = JSONObject(jsonString)
            val extra = json.optJSONObject("extra")
            val data = json.optJSONObject("data")
            val meta = json.optJSONObject("meta")
            // optString gives "" for a missing key, which triggers the meta fallback, and version
            // works the same way; without meta the id stays null and getId reports "".
            var id = json.optString("schemeID")
            if (id.isNullOrEmpty()) {
                id = meta?.optString("schemaId")
            }
            _id = id
            var version = json.optString("schemeVersion")
            if (version.isNullOrEmpty()) {
                version = meta?.optString("schemaVersion")
            }
            _version = version
            _mandatory = jsonToMap(data)
            _extra = jsonToMap(extra)
        } catch (e: Exception) {
            // ignored
        }
    }

    companion object {
        fun jsonToMap(json: JSONObject?): Map<String, Any> {
            // The copy is shallow: nested objects and arrays stay JSONObject or JSONArray values,
            // key order is lost, and a null input gives an empty map.
            val map = HashMap<String, Any>()
            json?.let {
                jsonObj ->
                jsonObj.keys().forEach {
                    key ->
                    val value = jsonObj.get(key)
                    map[key] = value
                }
            }
            return map
        }
    }
}
