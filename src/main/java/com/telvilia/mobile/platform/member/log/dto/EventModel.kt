/*
 * Holds one log schema event as an id, a version, a mandatory data map and an extra map, which
 * Gson serializes under the keys id, version, mandatory and extra. An event can be built empty and
 * filled through setters, parsed from a JSON string whose meta, data and extra objects supply the
 * fields, or copied from another SchemaModel. The extra getter returns the stored mutable map
 * itself, so callers such as click tracking add entries to it directly.
 */
package com.telvilia.mobile.platform.member.log.dto

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.init.Member
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

class EventModel : SchemaModel, VO, Serializable {

    @SerializedName("id")
    private var logId: String = ""

    @SerializedName("version")
    private var logVersion: String = ""

    @SerializedName("mandatory")
    private var logMandatory: Map<String, Any?> = HashMap()

    @SerializedName("extra")
    private var logExtra: MutableMap<String, Any?> = HashMap()

    constructor() : super()

    /**
     * A field missing from the JSON becomes an empty string or an empty map. If the JSON does not
     * parse, the exception goes to the member configuration's log interactor, and every field not
     * yet set keeps its default.
     */
    constructor(json: String) {
        try {
            val jsonObject = JSONObject(json)
            // optString already returns an empty string for a missing schemaId, so the elvis
            // operator only covers a missing meta object; for example, {"meta":{}} gives the id
            // "".
            logId = jsonObject.optJSONObject("meta")?.optString("schemaId") ?: ""
            logVersion = jsonObject.optJSONObject("meta")?.optString("schemaVersion") ?: ""
            logMandatory = toMap(jsonObject.optJSONObject("data"))
            logExtra = toMap(jsonObject.optJSONObject("extra"))
        } catch (e: Exception) {
            Member.getMemberConfiguration().logInteractor?.logException(e)
        }
    }

    /**
     * Keeps the maps the model returns; only an extra map that cannot be changed is copied.
     */
    constructor(model: SchemaModel) : super() {
        logId = model.id ?: ""
        logVersion = model.version ?: ""
        logMandatory = model.mandatory ?: HashMap()
        logExtra = model.extra?.let { it as? MutableMap<String, Any?> ?: HashMap(it) } ?: HashMap()
    }

    override val id: String get() {
        return logId
    }

    override val version: String get() {
        return logVersion
    }

    override val mandatory: Map<String, Any?> get() {
        return logMandatory
    }

    override val extra: MutableMap<String, Any?> get() {
        // An empty map is replaced by a new HashMap, so after setExtra is given an empty map,
        // later writes go to the new map and not to the one passed in.
        if (logExtra.isEmpty()) {
            logExtra = HashMap()
        }
        return logExtra
    }

    fun setId(id: String) {
        this.logId = id
    }

    fun setVersion(version: String) {
        this.logVersion = version
    }

    /**
     * The parameters map is cast, not copied, so later changes to it also show in this event.
     */
    fun setMandatory(mandatory: Params) {
        @Suppress("UNCHECKED_CAST")
        this.logMandatory = mandatory.parameters as Map<String, Any?>
    }

    fun setExtra(extra: Params) {
        @Suppress("UNCHECKED_CAST")
        this.logExtra = extra.parameters as MutableMap<String, Any?>
    }

    fun setMandatory(mandatory: Map<String, Any?>) {
        this.logMandatory = mandatory
    }

    fun setExtra(extra: MutableMap<String, Any?>) {
        this.logExtra = extra
    }

    companion object {
        /**
         * Values are stored exactly as JSONObject.get returns them, so nested objects and arrays
         * stay JSONObject or JSONArray and are not turned into maps or lists.
         */
        private fun toMap(jsonObject: JSONObject?): MutableMap<String, Any?> {
            val map = HashMap<String, Any?>()
            if (jsonObject != null) {
                val keys: Iterator<String?> = jsonObject.keys()

                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key != null) {
                        map[key] = jsonObject.get(key)
                    }
                }
            }

            return map
        }
    }
}
