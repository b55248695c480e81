/*
 * Describes a popup-impression analytics event as a SchemaModel. The private constructor makes the
 * Builder the only way to create one. The event reports a fixed id and version, five constant
 * mandatory fields, and the caller's extra map unchanged.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class PlpAtcUnablePopupImpression private constructor(
    override val extra: Map<String, Any>,
    private val mandatoryFields: MutableMap<String, Any> = mutableMapOf()
) : SchemaModel {
    data class Builder(private val extra: Map<String, Any> = mutableMapOf()) {
        fun build() = PlpAtcUnablePopupImpression(extra)
    }

    private val schemaId = "8447"
    private val schemaVersion = "1"

    override val id get() = schemaId
    override val version get() = schemaVersion
    /**
     * Refills the same map on every read, so repeated calls return one instance holding the same
     * five entries.
     */
    override val mandatory: Map<String, Any>
        get() {
            mandatoryFields["domain"] = "plp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "categories"
            mandatoryFields["eventName"] = "impression_plp_atc_unable_popup"
            return mandatoryFields
        }

    companion object
}
