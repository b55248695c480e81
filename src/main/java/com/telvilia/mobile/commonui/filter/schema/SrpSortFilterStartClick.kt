/*
 * Unlike the other schema classes, this one is built straight through its public constructor. The
 * caller supplies the schema id, version, domain, pageName and eventName. Only logCategory "event"
 * and logType "click" are fixed, and getMandatory() writes them together with the caller's values.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpSortFilterStartClick (
    private var domain: String? = null,
    private var pageName: String? = null,
    private var eventName: String? = null,
    private var searchKeyword: String? = null,

    private var extra: MutableMap<String, Any?>,
    private var mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
    private var schemaId: String,
    private var version: String
) : SchemaModel {

    companion object

    override fun getId(): String = schemaId
    override fun getVersion(): String = version
    override fun getExtra(): MutableMap<String, Any?> = extra

    /**
     * Writes six keys into mandatoryFields and returns it. Null fields still appear as keys.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields.also {
            it["domain"] = domain
            it["logCategory"] = "event"
            it["logType"] = "click"
            it["pageName"] = pageName
            it["eventName"] = eventName
            it["searchKeyword"] = searchKeyword
        }

        return mandatoryFields
    }

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var searchKeyword: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf(),
        private var ignoredField: Boolean? = null
    ) {

    }
}
