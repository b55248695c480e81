/*
 * Describes one ad-impression log record under schema 15322 version 1 for the logger's SchemaModel
 * contract. Callers fill a Builder with the seven text fields, picking the trigger from
 * TriggerType. They may add extra entries and then call build, the only way to get an instance
 * because the constructor is private. The logger then reads id, version, extra and mandatory,
 * where mandatory joins three fixed classification values with the builder-supplied fields on
 * every read.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import com.telvilia.mobile.logger.SchemaModel

/**
 * [15322][BPVA] BPVA 광고 노출 로그
 * @param pageName The value of page name
 * @param eventName The value of event name
 * @param adsId The value of ads id
 * @param adsEventId The value of ads event id
 * @param viewType The value of view type
 * @param landingType The value of landing type
 * @param triggerType The value of trigger type
 */
class VideoAdsImpression private constructor (
    private val pageName: String?,
    private val eventName: String?,
    private val adsId: String?,
    private val adsEventId: String?,
    private val viewType: String?,
    private val landingType: String?,
    private val triggerType: String?,
    private val extraFields: Map<String, Any?>,
) : SchemaModel {

    private val schemaId: String = "15322"
    private val schemaVersion: String = "1"
    override val id: String get() = schemaId
    override val version: String get() = schemaVersion
    override val extra: Map<String, Any?> get() = extraFields

    data class Builder(
        private var pageName: String?,
        private var eventName: String?,
        private var adsId: String?,
        private var adsEventId: String?,
        private var viewType: String?,
        private var landingType: String?,
        private var triggerType: TriggerType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Seven-argument form: when only these are passed, Kotlin chooses it over the primary
        // constructor, and extra starts as a fresh empty map.
        constructor(
            pageName: String?,
            eventName: String?,
            adsId: String?,
            adsEventId: String?,
            viewType: String?,
            landingType: String?,
            triggerType: TriggerType?
        ) : this(pageName, eventName, adsId, adsEventId, viewType, landingType, triggerType, ignoredField = null)

        // The enum is reduced to its string, so TriggerType.VIEW is stored as "view" and a null
        // trigger stays null. The builder's own extra map is passed on as-is, so a putExtra after
        // build also appears in the extra of records already built.
        fun build(): VideoAdsImpression = VideoAdsImpression(
            pageName,
            eventName,
            adsId,
            adsEventId,
            viewType,
            landingType,
            triggerType?.value,
            extra
        )

        // Adds or overwrites one entry and returns the builder so calls can chain.
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }
    }

    private val mandatoryFields: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
    /**
     * Each read rewrites all ten keys into the one shared map and returns it, so the result always
     * matches the constructor values. The fixed domain, logCategory and logType come first in
     * insertion order.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmg"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["adsId"] = adsId
            mandatoryFields["adsEventId"] = adsEventId
            mandatoryFields["viewType"] = viewType
            mandatoryFields["landingType"] = landingType
            mandatoryFields["triggerType"] = triggerType
            return mandatoryFields
        }

    enum class TriggerType(
        val value: String
    ) {
        EXPOSE("expose"),
        VIEW("view"),
        TRIGGER("trigger"),
        REPORT("report"),
    }

    companion object
}
