/*
 * Describes a debug system log on the login page, carrying an event name and a message plus
 * free-form extra entries. The caller must give both values to the Builder, and build() is the
 * only way to reach the private constructor. Each read of mandatory refreshes the fixed keys in a
 * map that belongs to that instance alone.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileCoupangLoginSdkTrackingLog private constructor(
    private val eventName: String?,
    private val message: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // The fixed fields are written into the same map on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() =
            field.apply {
                put("domain", "member")
                put("logCategory", "system")
                put("logType", "debug")
                put("pageName", "login")
                put("eventName", eventName)
                put("message", message)
            }

    override val id: String = "12936"
    override val version: String = "1"

    data class Builder(
        private var eventName: String?,
        private var message: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Lets callers pass just the two values, and extra then starts as a new empty map.
        constructor(eventName: String?, message: String?) : this(eventName, message, ignoredField = null)

        fun addExtra(key: String, value: Any): Builder =
            apply {
                // The value must be non-null, though the map type allows nulls, and repeating a
                // key overwrites its earlier value.
                extra[key] = value
            }

        fun build(): MobileCoupangLoginSdkTrackingLog =
            MobileCoupangLoginSdkTrackingLog(
                eventName = eventName,
                message = message,
                extra = extra,
            )
    }

    companion object
}
