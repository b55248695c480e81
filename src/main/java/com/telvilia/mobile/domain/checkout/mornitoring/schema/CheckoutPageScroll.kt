/*
 * Builds a scroll-event log record whose domain, pageName and eventName all come from the Builder.
 * build() hands those values and the builder's extra map to the private constructor.
 * getMandatory() then adds the fixed "event" category and "scroll" type around them. Ids and
 * version are constants that no builder input changes.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 11729
 */
class CheckoutPageScroll private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    override val extra: Map<String, Any?>,
): SchemaModel {
    private val schemaId: String = "11729"
    private val schemaVersion: String = "1"
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null }
    override fun getId(): String {
        return schemaId
    }
    override fun getVersion(): String {
        return schemaVersion
    }
    /**
     * Writes into the shared field and returns that same map object, so repeated calls overwrite
     * values in place instead of creating a new map. Any setter left uncalled gives a null value:
     * calling only setDomain("checkout") yields domain "checkout" with pageName and eventName
     * null.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "scroll"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        return mandatoryFields
    }
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null },
    ) {
        fun setDomain(domain: String) = apply {
            this.domain = domain
        }
        fun setPageName(pageName: String) = apply {
            this.pageName = pageName
        }
        fun setEventName(eventName: String) = apply {
            this.eventName = eventName
        }
        fun build(): CheckoutPageScroll {
            return CheckoutPageScroll(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                extra = extra,
            )
        }
    }
    companion object
}
