/*
 * Click log schema for the convenience store page where the event name and an extra attributes
 * string vary per event. Domain, category, type and page name are constants written on each read
 * of mandatory.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class ConvenienceStoresClick private constructor(
    private val eventName: String?,
    private val extraAttributes: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    companion object {}

    data class Builder(
        private var eventName: String? = null,
        private var extraAttributes: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setEventName(eventName: String) : Builder = apply { this.eventName = eventName }
        fun setExtraAttributes(extraAttributes: String?) : Builder = apply { this.extraAttributes = extraAttributes }
        /**
         * Neither field is required, so building without setEventName logs a null eventName, and
         * the extra map goes to the model uncopied.
         */
        fun build() : ConvenienceStoresClick {
            return ConvenienceStoresClick(
                eventName = this.eventName,
                extraAttributes = this.extraAttributes,
                extra = this.extra
            )
        }
    }

    override val id: String = "8656"

    override val version: String = "1"

    override val mandatory: Map<String, Any?>
        get() {
            // The returned map is the model's own mandatoryMap, refilled in place on every read.
            val result = mandatoryMap
            result["domain"] = "checkout"
            result["logCategory"] = "event"
            result["logType"] = "click"
            result["pageName"] = "convenience_stores"
            result["eventName"] = eventName
            result["extraAttributes"] = extraAttributes
            return result
        }
}
