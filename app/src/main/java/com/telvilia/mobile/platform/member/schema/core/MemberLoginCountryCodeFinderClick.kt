package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginCountryCodeFinderClick private constructor(
    private val countryCode: String?,
    private val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val eventId = "16046"
    private val schemaVersion = "1"

    data class Builder(
        private var countryCode: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberLoginCountryCodeFinderClick(
            countryCode = countryCode,
            extra = extra
        )
    }

    companion object

    override fun getExtra(): Map<String, Any?> = extra
    override fun getId(): String = eventId
    override fun getVersion(): String = schemaVersion
    // Each call refills this instance's map. The builder never supplies mandatoryFields, so every
    // event gets its own map.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = "member"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "login"
        mandatoryFields["eventName"] = "member_login_country_code_finder_click"
        // Stored even when countryCode is null, so this key is always present, possibly with a
        // null value.
        mandatoryFields["countryCode"] = countryCode
        return mandatoryFields
    }
}
