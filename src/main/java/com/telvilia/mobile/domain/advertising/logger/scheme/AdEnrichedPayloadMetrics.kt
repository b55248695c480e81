/*
 * Schema for a performance log that reports the size of an ad payload. It gives the protobuf size,
 * the raw size and the compression rate. A Builder collects the values and build() creates the
 * schema through its private constructor. getMandatory then writes fixed domain, category, type
 * and event fields, along with the collected values, into one map that is returned to the logger.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * 광고용 Payload 크기 측정 스키마
 */
class AdEnrichedPayloadMetrics private constructor(
    private val pageName: String?,
    private val pbSize: Long?,
    private val rawSize: Long?,
    private val compressionRate: Double?,
    override val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "16185"
    override val version: String = "1"

    // The same map is written on every call, so repeated calls overwrite keys instead of adding
    // more. Fields that were not set are stored as null entries.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "cmg"
        mandatory["logCategory"] = "system"
        mandatory["logType"] = "performance"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "ad_enriched_payload"
        mandatory["pbSize"] = pbSize
        mandatory["rawSize"] = rawSize
        mandatory["compressionRate"] = compressionRate
        return mandatory
    }

    data class Builder(
        private var pageName: String? = null,
        private var pbSize: Long?,
        private var rawSize: Long?,
        private var compressionRate: Double?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // This constructor leaves pageName null, so a schema built through it logs a null
        // pageName.
        constructor(pbSize: Long?, rawSize: Long?, compressionRate: Double?) : this(
            pbSize = pbSize,
            rawSize = rawSize,
            compressionRate = compressionRate,
            ignoredField = null
        )

        // The extra map is passed by reference, so later changes to the builder's map also show in
        // the built schema.
        fun build(): AdEnrichedPayloadMetrics = AdEnrichedPayloadMetrics(
            pageName = pageName,
            pbSize = pbSize,
            rawSize = rawSize,
            compressionRate = compressionRate,
            extra = extra
        )
    }

    companion object
}
