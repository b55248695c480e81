/*
 * Builds the UE labels system-performance record. The Builder takes a launch id and a labels
 * string, and build passes them, with the Builder's extra map, to the private constructor. The
 * mandatory getter writes them into a reused map next to constant domain, category, type, page and
 * event values.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * UE Labels 지표 (SCHEMA_ID: 15502)
 */
class UeLabels private constructor(
    private val launchId: String?,
    private val labels: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "15502"
    override val version: String = "1"

    // The fields are written into the backing map on every read.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "cmg")
            put("logCategory", "system")
            put("logType", "performance")
            // Page and event names are constants here, so every record of this schema reports the
            // same pair and only launchId and labels vary.
            put("pageName", "App")
            put("eventName", "advertising_initializer_setup")
            put("launchId", launchId)
            put("labels", labels)
        }

    data class Builder(
        private var launchId: String?,
        private var labels: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        constructor(launchId: String?, labels: String?) : this(
            launchId = launchId,
            labels = labels,
            ignoredField = null
        )

        fun build() = UeLabels(
            launchId = launchId,
            labels = labels,
            extra = extra
        )
    }

    companion object
}
