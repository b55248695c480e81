/*
 * Holds the five fields of an A/B-test exposure impression event behind the SchemaModel getters.
 * getMandatory merges constant category, type and event-name values with those fields into
 * mandatoryFields. The id, version and extra getters return their lateinit properties directly.
 * The nested Builder data class carries the same five fields plus an extra map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AbTestExposure : SchemaModel {

    private var domain: String? = null
    private var pageName: String? = null
    private var abTestId: String? = null
    private var abGroup: String? = null
    private var extraAttribute: String? = null
    /**
     * These lateinit properties must be assigned before their getters run. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var schemaId: String
    private lateinit var schemaVersion: String
    private lateinit var extraFields: MutableMap<String, Any?>
    private lateinit var mandatoryFields: MutableMap<String, Any?>

    override fun getVersion(): String {
        return this.schemaVersion
    }

    override fun getId(): String {
        return this.schemaId
    }

    override fun getExtra(): Map<String, Any?> {
        return this.extraFields
    }

    /**
     * Writes eight keys on each call, storing null for any unset field, and returns the same map
     * object every time.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields.apply {
            this["domain"] = domain
            this["logCategory"] = "impression"
            this["logType"] = "impression"
            this["pageName"] = pageName
            this["eventName"] = "ab_test_exposure"
            this["abTestId"] = abTestId
            this["abGroup"] = abGroup
            this["extraAttribute"] = extraAttribute
        }
        return mandatoryFields
    }

    /**
     * Unlike the other builders, extra here defaults to a plain map without withDefault.
     */
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var abTestId: String? = null,
        private var abGroup: String? = null,
        private var extraAttribute: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf()
    )

    companion object
}
