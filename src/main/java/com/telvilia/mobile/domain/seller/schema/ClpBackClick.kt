/*
 * Describes the click log event for the back action on the category page, sent under fixed schema
 * 2251, version 4. Callers fill a Builder and call build(), and the logger then reads the id,
 * version, extra map and mandatory fields through SchemaModel.
 */
package com.telvilia.mobile.domain.seller.schema

import com.telvilia.mobile.logger.SchemaModel

class ClpBackClick private constructor(
    private val pageName: String?,
    private val categoryId: String?,
    private val categoryName: String?,
    private val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    private val schemaId = "2251"

    private val version = "4"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    override fun getVersion(): String = version

    /**
     * Each call writes the seven keys into the same map and returns that map. Fields left unset on
     * the Builder are stored as null values rather than left out.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryMap["domain"] = "seller_portal"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = "clp_back_click"
        mandatoryMap["categoryId"] = categoryId
        mandatoryMap["categoryName"] = categoryName
        return mandatoryMap
    }

    /**
     * The extra map is private and starts empty, so the built event carries an empty extra map
     * unless a value is supplied when the Builder is constructed.
     */
    data class Builder(
        var pageName: String? = null,
        var categoryId: String? = null,
        var categoryName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun build(): ClpBackClick {
            return ClpBackClick(
                pageName = pageName,
                categoryId = categoryId,
                categoryName = categoryName,
                extra = extra,
            )
        }
    }

    companion object

}
