/*
 * Assembles click log records for SchemaModel: a caller fills an ImplicitClick.Builder, chains
 * withComponentName and putExtra as needed, then calls build, since the constructor is private.
 * The built object reports a fixed id and version, rebuilds its mandatory map from its fields on
 * each read, and returns the builder's extra map as extra.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.logger.SchemaModel

class ImplicitClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val pvid: String?,
    private val traceId: String?,
    private val widgetName: String?,
    private val sectionName: String?,
    private val componentName: String?,
    private val serverTime: Long?,
    private val checked: Boolean?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Fixed schema identifier and version; the impression model uses a different id with the same
    // version.
    override val id: String = "14044"
    override val version: String = "1"

    // Each read writes all twelve keys into the one mandatoryFields map and returns it, so every
    // read yields the same map instance, and null fields stay present as keys mapped to null.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            // logCategory and logType are constants for this model, not values taken from the
            // builder.
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["pvid"] = pvid
            mandatoryFields["traceId"] = traceId
            mandatoryFields["widgetName"] = widgetName
            mandatoryFields["sectionName"] = sectionName
            mandatoryFields["componentName"] = componentName
            mandatoryFields["serverTime"] = serverTime
            mandatoryFields["checked"] = checked
            return mandatoryFields
        }

    override val extra: Map<String, Any?>
        get() = extraFields

    // domain, pageName, eventName, pvid, traceId, widgetName and serverTime must be passed, though
    // each may be null; sectionName, componentName and checked default to null.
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
        private var checked: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Passes the builder's own extra map, so putExtra calls made on this builder after build
        // also show up in the built object's extra.
        fun build(): ImplicitClick {
            return ImplicitClick(
                    domain = this.domain,
                    pageName = this.pageName,
                    eventName = this.eventName,
                    pvid = this.pvid,
                    traceId = this.traceId,
                    widgetName = this.widgetName,
                    sectionName = this.sectionName,
                    componentName = this.componentName,
                    serverTime = this.serverTime,
                    checked = this.checked,
                    extraFields = this.extra
            )
        }

        fun withComponentName(componentName: String?): Builder {
            this.componentName = componentName
            return this
        }

        // A repeated key overwrites the earlier value; withDefault makes getValue return null for
        // absent keys instead of throwing.
        fun putExtra(key: String, value: Any?): Builder {
            this.extra[key] = value
            return this
        }
    }

    companion object
}
