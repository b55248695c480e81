/*
 * Describes a performance system log for the login page that carries an event name and an API
 * response time. The Builder has no setters, so both values are fixed when it is created, and
 * build() passes them to the private constructor. Each read of mandatory rewrites the fixed keys
 * and these values in the instance's own map.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

// Login Latency tracking.
class MobileLoginLatencyTracking private constructor(
    private val eventName: String?,
    private val apiResponseTime: Long?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // The fixed fields are written into the same map on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() =
            field.apply {
                put("domain", "member")
                put("logCategory", "system")
                put("logType", "performance")
                put("pageName", "login")
                put("eventName", eventName)
                put("apiResponseTime", apiResponseTime)
            }

    override val id: String = "13040"
    override val version: String = "1"

    data class Builder(
        private var eventName: String?,
        private var apiResponseTime: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        fun build(): MobileLoginLatencyTracking =
            MobileLoginLatencyTracking(
                eventName = eventName,
                apiResponseTime = apiResponseTime,
                extra = extra,
            )
    }

    companion object
}
