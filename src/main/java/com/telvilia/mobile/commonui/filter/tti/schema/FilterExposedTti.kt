/*
 * Assembles one performance log record for filter exposure, with the same builder-to-model flow as
 * the drawer record. Here domain and pageName are not inputs, because mandatory always writes
 * "tti" and "srp" for them. Timings, response size, network details and bounced come from Builder
 * constructor arguments and default to null. The extra map passes from builder to model unchanged.
 */
package com.telvilia.mobile.commonui.filter.tti.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build() creates instances, and it leaves mandatoryFields at its default, so each
 * instance owns a separate map.
 */
class FilterExposedTti private constructor (
    private val eventName: String?,
    private val serverFetchingTime: Long?,
    private val responseSize: Long?,
    private val apiResponseTime: Long?,
    private val ixid: String?,
    private val carrier: String?,
    private val networkState: String?,
    private val imageLoadingTime: Long?,
    private val viewBindingTime: Long?,
    private val viewCreateTime: Long?,
    private val bounced: Boolean?,
    private val jsonParsingTime: Long?,
    private val tti: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // These are constants for the class and do not depend on builder input.
    override val id: String = "11318"
    override val version: String = "1"

    // Refills the same backing map on every access
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "tti")
            put("logCategory", "system")
            put("logType", "performance")
            put("pageName", "srp")
            put("eventName", eventName)
            put("serverFetchingTime", serverFetchingTime)
            put("responseSize", responseSize)
            put("apiResponseTime", apiResponseTime)
            put("ixid", ixid)
            put("carrier", carrier)
            put("networkState", networkState)
            put("imageLoadingTime", imageLoadingTime)
            put("viewBindingTime", viewBindingTime)
            put("viewCreateTime", viewCreateTime)
            put("bounced", bounced)
            put("jsonParsingTime", jsonParsingTime)
            put("tti", tti)
        }

    // Values enter only as constructor arguments, since the vars are private with no setters
    // declared here.
    @Suppress("DataClassPrivateConstructor", "DataClassShouldBeImmutable")
    data class Builder constructor(
        private var eventName: String? = null,
        private var serverFetchingTime: Long? = null,
        private var responseSize: Long? = null,
        private var apiResponseTime: Long? = null,
        private var ixid: String? = null,
        private var carrier: String? = null,
        private var networkState: String? = null,
        private var imageLoadingTime: Long? = null,
        private var viewBindingTime: Long? = null,
        private var viewCreateTime: Long? = null,
        private var bounced: Boolean? = null,
        private var jsonParsingTime: Long? = null,
        private var tti: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The same extra map object goes to the model rather than a copy.
        fun build() = FilterExposedTti(
            eventName = this.eventName,
            serverFetchingTime = this.serverFetchingTime,
            responseSize = this.responseSize,
            apiResponseTime = this.apiResponseTime,
            ixid = this.ixid,
            carrier = this.carrier,
            networkState = this.networkState,
            imageLoadingTime = this.imageLoadingTime,
            viewBindingTime = this.viewBindingTime,
            viewCreateTime = this.viewCreateTime,
            bounced = this.bounced,
            jsonParsingTime = this.jsonParsingTime,
            tti = this.tti,
            extra = this.extra
        )
    }

    companion object
}
