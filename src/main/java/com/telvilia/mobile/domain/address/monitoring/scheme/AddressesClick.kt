/*
 * Click log schema with a fixed id and version. Its domain, page name and event name are supplied
 * through a Builder, and fixed category and type fields are added when mandatory is read.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class AddressesClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    companion object {}

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setDomain(domain: String) : Builder = apply { this.domain = domain }
        fun setPageName(pageName: String) : Builder = apply { this.pageName = pageName }
        fun setEventName(eventName: String) : Builder = apply { this.eventName = eventName }
        /**
         * Unset fields stay null, and the builder's extra map instance is handed over directly
         * rather than copied.
         */
        fun build() : AddressesClick {
            return AddressesClick(
                domain = this.domain,
                pageName = this.pageName,
                eventName = this.eventName,
                extra = this.extra
            )
        }
    }

    override val id: String = "8491"

    override val version: String = "1"

    override val mandatory: Map<String, Any?>
        get() {
            // Each read writes into and returns the same mandatoryMap instance, so later reads
            // overwrite earlier values in place.
            val result = mandatoryMap
            result["domain"] = domain
            result["logCategory"] = "event"
            result["logType"] = "click"
            result["pageName"] = pageName
            result["eventName"] = eventName
            return result
        }
}
