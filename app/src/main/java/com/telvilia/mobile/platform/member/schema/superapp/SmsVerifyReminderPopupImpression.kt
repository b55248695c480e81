/*
 * Builds the impression log record for the SMS verify reminder popup. Domain, category and type
 * are fixed, while page name and event name come from the builder's chained setters. build passes
 * those two values and the extra map to the private constructor. The mandatory getter then
 * combines both kinds of value in the record's map.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

public class SmsVerifyReminderPopupImpression private constructor (
    private val pageName: String?,
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    public override val id: String = "11622"

    public override val version: String = "1"

    // The fixed fields are written again on every read
    public override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            // If setPageName was never called, this stores "pageName" mapped to null.
            put("pageName", pageName)
            put("eventName", eventName)
        }

    public data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        public fun setPageName(pageName: String): Builder = apply {
            this.pageName = pageName
        }

        public fun setEventName(eventName: String): Builder = apply {
            this.eventName = eventName
        }

        // build can be called several times; each record is new, but all of them receive the
        // builder's same extra map object.
        public fun build(): SmsVerifyReminderPopupImpression = SmsVerifyReminderPopupImpression(pageName,
                eventName, extra)
    }

    public companion object
}
