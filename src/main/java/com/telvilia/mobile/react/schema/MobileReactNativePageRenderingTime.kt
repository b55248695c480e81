/*
 * Describes a performance log entry for a page's rendering time. The Builder collects the values
 * and build() passes them to the private constructor. getMandatory merges them with fixed category
 * and type values into one map, and getExtra returns the extra map.
 */
package com.telvilia.mobile.react.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileReactNativePageRenderingTime private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val renderingTime: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fixed schema id and version, returned as they are by getId and getVersion.
    private val id = "18192"
    private val version = "1"

    override fun getId(): String {
        return id
    }

    override fun getVersion(): String {
        return version
    }

    override fun getMandatory(): MutableMap<String, Any?> {
        // Writes into the same map on each call and returns it, overwriting these six keys each
        // time. Fields never set on the builder are stored as null.
        return mandatory.apply {
            this["domain"] = domain
            this["logCategory"] = "system"
            this["logType"] = "performance"
            this["pageName"] = pageName
            this["eventName"] = eventName
            this["renderingTime"] = renderingTime
        }
    }

    override fun getExtra(): MutableMap<String, Any?> {
        return extra
    }

    companion object

    // Setters return the builder for chaining. build() hands over this same extra map instance,
    // and no copy is made here.
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var renderingTime: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MobileReactNativePageRenderingTime(
            domain,
            pageName,
            eventName,
            renderingTime,
            extra
        )

        fun setDomain(domain: String) = apply { this.domain = domain }

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        // The only setter that accepts null.
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        fun setRenderingTime(renderingTime: Long) = apply { this.renderingTime = renderingTime }
    }
}
