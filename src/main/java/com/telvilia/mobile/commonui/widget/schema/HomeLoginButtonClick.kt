/*
 * Builds the click log record for a home login button as a SchemaModel with a fixed schema id and
 * version. Builder collects the fields and build() passes them to the private constructor.
 * getMandatory() then writes them into one map, together with the fixed category and type values.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeLoginButtonClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val sourceType: String?,
    private val sectionName: String?,
    private val searchId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    private val schemaId = "13580"

    private val schemaVersion = "2"

    override fun getId() = schemaId

    // Writes into and returns the same mutable map on every call, so repeated calls overwrite the
    // same keys; fields left null still appear as keys with null values.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        mandatoryFields["sourceType"] = sourceType
        mandatoryFields["sectionName"] = sectionName
        mandatoryFields["searchId"] = searchId
        return mandatoryFields
    }

    override fun getVersion() = schemaVersion

    // sectionName and searchId have no setters and can only come from the constructor or the data
    // class copy. The default extra map is created once per Builder and is shared by every
    // instance that Builder builds.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var sourceType: String? = null,
        private var sectionName: String? = null,
        private var searchId: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        constructor(domain: String?, pageName: String?, eventName: String?) : this(domain, pageName, eventName, ignoredField = null)

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun build() = HomeLoginButtonClick(domain, pageName, eventName, sourceType, sectionName, searchId, extra)
    }
}
