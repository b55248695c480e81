/*
 * Describes a processing event with schema id 7081 and version 1 for an A/B test on one-click
 * purchase. The Builder collects optional send start and end times, set in any order, and its
 * extra map, then calls the private constructor. getMandatory fills fixed values, including the
 * uppercase domain "SDP" and the event name "ab_test", along with both times.
 */
package com.telvilia.mobile.domain.sdp.common.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpOneClickPurchaseAbTest private constructor(
    private val sendStartTime: String?,
    private val sendEndTime: String?,
    private val _extra: MutableMap<String, Any>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    private val _id: String = "7081"
    private val _version: String = "1"

    override fun getExtra(): Map<String, Any> = _extra

    override fun getId(): String = _id

    /**
     * Each call writes the same keys again into one map and returns that map as is. A time that
     * was never set, or was set to null, is stored as a null value.
     */
    override fun getMandatory(): Map<String, Any?> {
        _mandatory["domain"] = "SDP"
        _mandatory["logCategory"] = "event"
        _mandatory["logType"] = "processing"
        _mandatory["pageName"] = "one_click_purchase"
        _mandatory["eventName"] = "ab_test"
        _mandatory["sendStartTime"] = sendStartTime
        _mandatory["sendEndTime"] = sendEndTime
        return _mandatory
    }

    override fun getVersion(): String = _version

    data class Builder(
        private var sendStartTime: String? = null,
        private var sendEndTime: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        fun build(): SdpOneClickPurchaseAbTest {
            // The builder's extra map is passed on by reference, so the schema and the builder
            // share it.
            return SdpOneClickPurchaseAbTest(sendStartTime, sendEndTime, extra)
        }

        fun setSendEndTime(sendEndTime: String?): SdpOneClickPurchaseAbTest.Builder {
            this.sendEndTime = sendEndTime
            return this
        }

        fun setSendStartTime(sendStartTime: String?): SdpOneClickPurchaseAbTest.Builder {
            this.sendStartTime = sendStartTime
            return this
        }
    }

    companion object
}
