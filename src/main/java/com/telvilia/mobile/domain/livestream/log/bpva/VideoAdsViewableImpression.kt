/*
 * Describes an ad-impression log record under schema 9232 version 1 for the logger's SchemaModel
 * contract. A Builder starts with every field null, its fluent setters fill any subset, and build
 * passes the values to the private constructor. No setter adds to extra, so it stays empty unless
 * a map is given to the Builder constructor. The logger reads id, version, extra and mandatory,
 * where mandatory combines three fixed classification values with the six builder fields.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import com.telvilia.mobile.logger.SchemaModel

/**
 * [9232][BPVA] 광고 노출 로그
 * @param pageName The value of page name
 * @param eventName The value of event name
 * @param adsId The value of ads id
 * @param viewType The value of view type
 * @param landingType The value of landing type
 * @param adsEventId The value of ads event id
 */
class VideoAdsViewableImpression private constructor (
    private val pageName: String?,
    private val eventName: String?,
    private val adsId: String?,
    private val viewType: String?,
    private val landingType: String?,
    private val adsEventId: String?,
    private val extraFields: Map<String, Any?>,
) : SchemaModel {

    private val schemaId: String = "9232"
    private val schemaVersion: String = "1"
    override val id: String get() = schemaId
    override val version: String get() = schemaVersion
    override val extra: Map<String, Any?> get() = extraFields

    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var adsId: String? = null,
        private var viewType: String? = null,
        private var landingType: String? = null,
        private var adsEventId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Each setter returns the same builder through apply so calls chain, and any field never
         * set is logged as null.
         */
        fun pageName(pageName: String) = apply {
            this.pageName = pageName
        }

        fun eventName(eventName: String) = apply {
            this.eventName = eventName
        }

        fun adsId(adsId: String) = apply {
            this.adsId = adsId
        }

        fun viewType(viewType: String) = apply {
            this.viewType = viewType
        }

        fun landingType(landingType: String) = apply {
            this.landingType = landingType
        }

        fun adsEventId(adsEventId: String) = apply {
            this.adsEventId = adsEventId
        }

        /**
         * The builder's extra map itself, not a copy, becomes the record's extra.
         */
        fun build(): VideoAdsViewableImpression {
            return VideoAdsViewableImpression(
                pageName,
                eventName,
                adsId,
                viewType,
                landingType,
                adsEventId,
                extra,
            )
        }
    }

    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Every read writes the nine keys into the same map and returns it. Unlike VideoAdsImpression
     * there is no triggerType key, and adsEventId is written last.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmg"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["adsId"] = adsId
            mandatoryFields["viewType"] = viewType
            mandatoryFields["landingType"] = landingType
            mandatoryFields["adsEventId"] = adsEventId
            return mandatoryFields
        }

    companion object
}
