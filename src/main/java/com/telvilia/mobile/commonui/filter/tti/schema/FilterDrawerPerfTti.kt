/*
 * Assembles one performance log record for the filter drawer. A Builder takes optional timings,
 * sizes, network details and a bounced flag as constructor arguments, and build() copies them into
 * the model. The mandatory getter then lays them out under fixed keys, next to constant
 * logCategory and logType values. Fields left unset stay null but still appear as keys.
 */
package com.telvilia.mobile.commonui.filter.tti.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Instances come only from Builder.build(), since the constructor is private. build() never passes
 * mandatoryFields, so each instance gets its own fresh map.
 */
class FilterDrawerPerfTti private constructor (
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val jsonParsingTime: Long?,
    private val tti: Long?,
    private val bounced: Boolean?,
    private val viewCreateTime: Long?,
    private val viewBindingTime: Long?,
    private val imageLoadingTime: Long?,
    private val networkState: String?,
    private val carrier: String?,
    private val ixid: String?,
    private val apiResponseTime: Long?,
    private val responseSize: Long?,
    private val serverFetchingTime: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // These are constants for the class and do not depend on builder input.
    override val id: String = "9623"
    override val version: String = "4"

    // Refills the same backing map on every access
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", "system")
            put("logType", "performance")
            put("pageName", pageName)
            put("eventName", eventName)
            put("jsonParsingTime", jsonParsingTime)
            put("tti", tti)
            put("bounced", bounced)
            put("viewCreateTime", viewCreateTime)
            put("viewBindingTime", viewBindingTime)
            put("imageLoadingTime", imageLoadingTime)
            put("networkState", networkState)
            put("carrier", carrier)
            put("ixid", ixid)
            put("apiResponseTime", apiResponseTime)
            put("responseSize", responseSize)
            put("serverFetchingTime", serverFetchingTime)
        }

    // The vars are private and no setters are declared here, so values go in only as constructor
    // arguments; the data class copy() can derive a changed builder.
    @Suppress("DataClassPrivateConstructor", "DataClassShouldBeImmutable")
    data class Builder constructor(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var jsonParsingTime: Long? = null,
        private var tti: Long? = null,
        private var bounced: Boolean? = null,
        private var viewCreateTime: Long? = null,
        private var viewBindingTime: Long? = null,
        private var imageLoadingTime: Long? = null,
        private var networkState: String? = null,
        private var carrier: String? = null,
        private var ixid: String? = null,
        private var apiResponseTime: Long? = null,
        private var responseSize: Long? = null,
        private var serverFetchingTime: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The builder's extra map is handed over as the same object, not a copy.
        fun build() = FilterDrawerPerfTti(
            domain = this.domain,
            pageName = this.pageName,
            eventName = this.eventName,
            jsonParsingTime = this.jsonParsingTime,
            tti = this.tti,
            bounced = this.bounced,
            viewCreateTime = this.viewCreateTime,
            viewBindingTime = this.viewBindingTime,
            imageLoadingTime = this.imageLoadingTime,
            networkState = this.networkState,
            carrier = this.carrier,
            ixid = this.ixid,
            apiResponseTime = this.apiResponseTime,
            responseSize = this.responseSize,
            serverFetchingTime = this.serverFetchingTime,
            extra = this.extra
        )
    }

    companion object
}
