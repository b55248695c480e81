/*
 * Describes the page-view log event for the category page, under schema 2240, version 2. It is
 * built through Builder and read through SchemaModel, like the click event, but here the caller
 * supplies eventName.
 */
package com.telvilia.mobile.domain.seller.schema

import com.telvilia.mobile.logger.SchemaModel

class ClpPageView private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val categoryId: String?,
    private val categoryName: String?,
    private val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    private val schemaId = "2240"

    private val version = "2"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    override fun getVersion(): String = version

    /**
     * The same map is refilled and returned on every call. Here eventName comes from the Builder,
     * so it is null if the Builder never set it.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryMap["domain"] = "seller_portal"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["categoryId"] = categoryId
        mandatoryMap["categoryName"] = categoryName
        return mandatoryMap
    }

    /**
     * As with the click event, extra can only be filled when the Builder is constructed, so by
     * default it stays empty.
     */
    data class Builder(
        var pageName: String? = null,
        var eventName: String? = null,
        var categoryId: String? = null,
        var categoryName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun build(): ClpPageView {
            return ClpPageView(
                pageName = pageName,
                eventName = eventName,
                categoryId = categoryId,
                categoryName = categoryName,
                extra = extra,
            )
        }
    }

    companion object

}
