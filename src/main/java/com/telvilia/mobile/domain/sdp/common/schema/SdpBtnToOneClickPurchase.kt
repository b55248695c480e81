/*
 * Describes a click log event with schema id 7084 and version 1. The Builder sets an event name
 * and passes its own extra map to the private constructor. getMandatory adds fixed domain,
 * category, type and page values plus that event name.
 */
package com.telvilia.mobile.domain.sdp.common.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpBtnToOneClickPurchase private constructor(
    private val eventName: String?,
    private val _extra: MutableMap<String, Any>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    private val _id: String = "7084"
    private val _version: String = "1"

    override fun getExtra(): Map<String, Any> = _extra

    override fun getId(): String = _id

    /**
     * Each call writes the same keys into one map and returns that live map. An event name that
     * was never set is stored as a null value.
     */
    override fun getMandatory(): Map<String, Any?> {
        _mandatory["domain"] = "sdp"
        _mandatory["logCategory"] = "event"
        _mandatory["logType"] = "click"
        _mandatory["pageName"] = "sdp"
        _mandatory["eventName"] = eventName
        return _mandatory
    }

    override fun getVersion(): String = _version

    data class Builder(
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        fun build(): SdpBtnToOneClickPurchase {
            return SdpBtnToOneClickPurchase(eventName, extra)
        }

        fun setEventName(eventName: String): SdpBtnToOneClickPurchase.Builder {
            this.eventName = eventName
            return this
        }
    }

    companion object
}
