/*
 * Describes one impression log event for the cvs select error popup. The Builder gathers free-form
 * extra values, and build() passes them to the private constructor. Through SchemaModel, the
 * logger then reads fixed mandatory fields together with those extras.
 */
package com.telvilia.mobile.domain.address.common.abtest.schema

import com.telvilia.mobile.logger.SchemaModel

class CvsSelectErrorPopupImpression private constructor(builder: Builder) : SchemaModel {
    /**
     * The builder's map is kept by reference, so entries added to the builder after build() also
     * appear here.
     */
    private val extra: Map<String, Any> = builder.extra
    private val mandatoryFields: MutableMap<String, Any> = HashMap()
    private val id: String? = null
    private val version: String? = null

    override fun getVersion(): String? {
        return version
    }

    override fun getId(): String? {
        return id
    }

    override fun getExtra(): Map<String, Any> {
        return extra
    }

    /**
     * Each call writes the same five fixed keys into the single shared map. Repeated calls
     * overwrite those entries without adding new ones and return the same map instance.
     */
    override fun getMandatory(): Map<String, Any> {
        mandatoryFields.put("domain", "location_search")
        mandatoryFields.put("logCategory", "impression")
        mandatoryFields.put("logType", "impression")
        mandatoryFields.put("pageName", "cvs_location_search")
        mandatoryFields.put("eventName", "impression_cvs_select_error_popup")
        return mandatoryFields
    }

    data class Builder(
        val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        fun build(): CvsSelectErrorPopupImpression {
            return CvsSelectErrorPopupImpression(this)
        }
    }

    companion object
}
