/*
 * Assembles impression log records for SchemaModel the same way as clicks: an
 * ImplicitImpression.Builder collects the values, chained calls add componentName and extra
 * entries, and build creates the object through its private constructor. Its mandatory map has no
 * checked key, and logCategory and logType are both set to impression.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.logger.SchemaModel

class ImplicitImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val pvid: String?,
    private val traceId: String?,
    private val widgetName: String?,
    private val sectionName: String?,
    private val componentName: String?,
    private val serverTime: Long?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Fixed schema identifier and version reported through SchemaModel.
    override val id: String = "14043"
    override val version: String = "1"

    // Each read writes the eleven keys into the one mandatoryFields map and returns that same
    // instance; null values stay present as keys.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["pvid"] = pvid
            mandatoryFields["traceId"] = traceId
            mandatoryFields["widgetName"] = widgetName
            mandatoryFields["sectionName"] = sectionName
            mandatoryFields["componentName"] = componentName
            mandatoryFields["serverTime"] = serverTime
            return mandatoryFields
        }

    override val extra: Map<String, Any?>
        get() = extraFields

    // The seven parameters without defaults must be supplied; sectionName and componentName start
    // null and extra starts as a new empty map.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var pvid: String?,
        private var traceId: String?,
        private var widgetName: String?,
        private var sectionName: String? = null,
        private var componentName: String? = null,
        private var serverTime: Long?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Takes only the seven required values. Naming ignoredField in the delegation makes the
        // call resolve to the primary constructor, which fills the rest from defaults; without it
        // the call would match this seven-parameter constructor itself and be rejected as a cyclic
        // constructor call.
        @Suppress("unused")
        constructor(
                domain: String?,
                pageName: String?,
                eventName: String?,
                pvid: String?,
                traceId: String?,
                widgetName: String?,
                serverTime: Long?
        ) : this(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                pvid = pvid,
                traceId = traceId,
                widgetName = widgetName,
                serverTime = serverTime,
                ignoredField = null
        )

        // The built object keeps a reference to this builder's extra map, so later putExtra calls
        // on the builder change its extra.
        fun build(): ImplicitImpression {
            return ImplicitImpression(
                    domain = this.domain,
                    pageName = this.pageName,
                    eventName = this.eventName,
                    pvid = this.pvid,
                    traceId = this.traceId,
                    widgetName = this.widgetName,
                    sectionName = this.sectionName,
                    componentName = this.componentName,
                    serverTime = this.serverTime,
                    extraFields = this.extra
            )
        }

        fun withComponentName(componentName: String?): Builder {
            this.componentName = componentName
            return this
        }

        // Puts or overwrites one entry and returns the builder for chaining.
        fun putExtra(key: String, value: Any?): Builder {
            this.extra[key] = value
            return this
        }
    }

    companion object
}
