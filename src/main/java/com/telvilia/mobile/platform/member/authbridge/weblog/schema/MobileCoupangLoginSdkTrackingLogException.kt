/*
 * Describes a debug system log on the login page for an error case, with an event name, a message
 * and an error category. The three values go in through the Builder constructor. build() passes
 * them, together with the builder's extra map, to the private constructor. Reading mandatory
 * writes the fixed keys and the three values into the instance's own map.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileCoupangLoginSdkTrackingLogException private constructor(
    private val eventName: String?,
    private val message: String?,
    private val errorCategory: String?,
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
                put("errorCategory", errorCategory)
            }

    override val id: String = "12951"
    override val version: String = "1"

    data class Builder(
        private var eventName: String?,
        private var message: String?,
        private var errorCategory: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Unlike the other Builders here, this one has no addExtra, so extra entries can only come
        // from a map handed to the primary constructor.
        constructor(eventName: String?, message: String?, errorCategory: String?) :
            this(eventName, message, errorCategory, ignoredField = null)

        fun build(): MobileCoupangLoginSdkTrackingLogException =
            MobileCoupangLoginSdkTrackingLogException(
                eventName = eventName,
                message = message,
                errorCategory = errorCategory,
                extra = extra,
            )
    }

    companion object
}
