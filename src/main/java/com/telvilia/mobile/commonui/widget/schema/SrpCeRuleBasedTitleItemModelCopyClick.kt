/*
 * Describes a click log event whose mandatory fields, including domain, come from private vars on
 * the instance rather than constants, apart from the fixed logCategory and logType. The
 * constructor takes extra, the mandatory map, id and version, and a data-class Builder holds the
 * same seven values and extra with defaults.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpCeRuleBasedTitleItemModelCopyClick private constructor(
    override val extra: Map<String, Any?>,
    // Map the mandatory fields are written into on every access
    private val mandatoryMap: MutableMap<String, Any?>,
    override val id: String,
    override val version: String
) : SchemaModel {

    /**
     * The vars read here are declared below, which is allowed because the getter reads them at
     * call time; each var that is still null is put as a null value, so all nine keys appear.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
            put("modelNumber", modelNumber)
            put("vendorItemId", vendorItemId)
            put("hasSpecSection", hasSpecSection)
            put("query", query)
        }

    private var domain: String? = null

    /**
     * mandatory
     */
    private var pageName: String? = null

    /**
     * mandatory
     */
    private var eventName: String? = null

    /**
     * mandatory
     */
    private var modelNumber: String? = null

    /**
     * mandatory
     */
    private var vendorItemId: Long? = null

    /**
     * mandatory
     */
    private var hasSpecSection: String? = null

    /**
     * mandatory
     */
    private var query: String? = null

    data class Builder (
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var modelNumber: String? = null,
        private var vendorItemId: Long? = null,
        private var hasSpecSection: String? = null,
        private var query: String? = null,
        private var extra: Map<String, Any?> = mapOf(),
        private var ignoredField: Boolean? = null
    )

    companion object
}
