/*
 * Holds one schema log event as an id, a version and two mutable maps, mandatory and extra, which
 * Gson serializes under the names id, version, mandatory and extra. A model can start empty and be
 * filled by the setters, be copied from any SchemaModel, or be parsed from JSON. In that JSON the
 * meta object gives the id and version, and the data and extra objects give the maps. The
 * companion holds the lazily resolved referrer store, which the submit chain reads and updates
 * before sending.
 */
package com.telvilia.mobile.common.logger.fluent.newlog

import com.telvilia.mobile.common.logger.SafeFirebaseCrashlytics
import com.telvilia.mobile.common.logger.dto.fluent.Params
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.logger.SchemaModel
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import org.json.JSONObject
import java.io.Serializable

class EventModel : SchemaModel, VO, Serializable {

    @SerializedName(value = "id")
    private var logId: String = ""

    @SerializedName(value = "version")
    private var logVersion: String = ""

    @SerializedName(value = "mandatory")
    private var logMandatory: MutableMap<String, Any?> = mutableMapOf()

    @SerializedName(value = "extra")
    private var logExtra: MutableMap<String, Any?> = mutableMapOf()

    constructor() {}

    /**
     * Keeps whatever maps the other model's getters return, without copying them, and uses empty
     * values for a null id, version or map.
     */
    constructor(model: SchemaModel) {
        logId = model.id ?: ""
        logVersion = model.version ?: ""
        logMandatory = model.mandatory as? MutableMap<String, Any?> ?: mutableMapOf()
        logExtra = model.extra as? MutableMap<String, Any?> ?: mutableMapOf()
    }

    /**
     * A parse failure is reported to Crashlytics and swallowed, so any field not yet assigned
     * keeps its empty default. A missing meta object or key gives an empty id or version.
     */
    constructor(json: String) {
        try {
            val root = JSONObject(json)
            logId = root.optJSONObject("meta")?.optString("schemaId") ?: ""
            logVersion = root.optJSONObject("meta")?.optString("schemaVersion") ?: ""
            logMandatory = jsonToMap(root.optJSONObject("data"))
            logExtra = jsonToMap(root.optJSONObject("extra"))
        } catch (exception: Exception) {
            SafeFirebaseCrashlytics.recordException2(exception)
        }
    }

    override val extra: MutableMap<String, Any?> get() {
        if (logExtra.isEmpty()) {
            logExtra = mutableMapOf()
        }
        return logExtra
    }

    override val id: String get() = logId

    override val mandatory: MutableMap<String, Any?> get() = logMandatory

    override val version: String get() = logVersion

    fun setExtra(extra: Params) {
        val preExtra = extra.values as MutableMap<String, Any?>

        logExtra = preExtra
    }

    fun setId(id: String) {
        logId = id
    }

    fun setMandatory(mandatory: Params) {
        val preMandatory = mandatory.values as MutableMap<String, Any?>

        logMandatory = preMandatory
    }

    fun setVersion(version: String) {
        logVersion = version
    }

    fun setExtra(extra: MutableMap<String, Any?>) {
        logExtra = extra
    }

    fun setMandatory(mandatory: MutableMap<String, Any?>) {
        logMandatory = mandatory
    }

    companion object {
        @JvmField
        val LAZY_REFERRER_STORE: ModuleLazy<ReferrerStore> = ModuleLazy(CommonModule.REFERRER_STORE)

        /**
         * Copies each top-level key with its raw value, so nested objects and arrays stay
         * JSONObject or JSONArray instances. A null object gives an empty map.
         */
        private fun jsonToMap(obj: JSONObject?): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            obj?.keys()?.forEach { key ->
                if (key != null) {
                    map[key] = obj[key]
                }
            }

            return map
        }
    }
}
