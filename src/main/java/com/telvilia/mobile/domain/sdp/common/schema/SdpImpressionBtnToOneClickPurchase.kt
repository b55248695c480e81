/*
 * Describes an impression log event with schema id 7085 and version 1. The Builder sets an event
 * name and hands its own extra map to the private constructor. getMandatory adds fixed values,
 * with "impression" as both category and type, plus the event name.
 */
package com.telvilia.mobile.domain.sdp.common.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpImpressionBtnToOneClickPurchase private constructor(
    private val eventName: String?,
    private val _extra: MutableMap<String, Any>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    private val _id: String = "7085"
    private val _version: String = "1"

    override fun getExtra(): Map<String, Any> = _extra

    override fun getId(): String = _id

    /**
     * Each call rewrites these keys in one shared map and returns that live map. An event name
     * that was never set is stored as null.
     */
    override fun getMandatory(): Map<String, Any?> {
        _mandatory["domain"] = "sdp"
        _mandatory["logCategory"] = "impression"
        _mandatory["logType"] = "impression"
        _mandatory["pageName"] = "sdp"
        _mandatory["eventName"] = eventName
        return _mandatory
    }

    override fun getVersion(): String = _version

    data class Builder(
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        fun build(): SdpImpressionBtnToOneClickPurchase {
            // The extra map is passed on as is, so the schema and the builder hold the same
            // instance.
            return SdpImpressionBtnToOneClickPurchase(eventName, extra)
        }

        fun setEventName(eventName: String): SdpImpressionBtnToOneClickPurchase.Builder {
            this.eventName = eventName
            return this
        }
    }

    companion object
}
