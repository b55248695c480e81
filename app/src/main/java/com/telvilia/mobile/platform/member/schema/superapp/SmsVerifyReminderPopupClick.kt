/*
 * Builds the click log record for the SMS verify reminder popup; the caller supplies domain, page
 * name and event name through the builder. Each setter changes a builder var and returns the same
 * builder, so calls can be chained in any order. build hands the current values and the extra map
 * to the private constructor, and the mandatory getter writes them next to the fixed category and
 * type.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

public class SmsVerifyReminderPopupClick private constructor (
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    public override val id: String = "11623"

    public override val version: String = "1"

    // The fixed fields are written again on every read
    public override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            // A value never set on the builder stays null, and put then stores the key with a null
            // value instead of leaving it out.
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
        }

    public data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        public fun setDomain(domain: String): Builder = apply {
            this.domain = domain
        }

        public fun setPageName(pageName: String): Builder = apply {
            this.pageName = pageName
        }

        public fun setEventName(eventName: String): Builder = apply {
            this.eventName = eventName
        }

        // The constructor keeps the current String references, so changing the builder after build
        // does not change a record already made.
        public fun build(): SmsVerifyReminderPopupClick = SmsVerifyReminderPopupClick(domain, pageName,
                eventName, extra)
    }

    public companion object
}
