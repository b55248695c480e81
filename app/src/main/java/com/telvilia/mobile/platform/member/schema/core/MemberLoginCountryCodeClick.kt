/*
 * Builds a fixed-shape logging event for a country-code click on the login page: Builder.build()
 * passes its extra map to the private constructor, and the SchemaModel getters report a constant
 * id, version and tag set.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginCountryCodeClick private constructor(
    private val extraParams: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val eventId = "16044"
    private val schemaVersion = "1"

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The builder's map is handed over by reference, so later changes to a map given as
        // Builder(extra = ...) also show in this event's extra.
        fun build() = MemberLoginCountryCodeClick(
            extraParams = extra
        )
    }

    companion object {}

    override val extra: Map<String, Any?> get() = extraParams
    override val id: String get() = eventId
    override val version: String get() = schemaVersion
    override val mandatory: Map<String, Any?> get() {
        mandatoryFields["domain"] = "member"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "login"
        mandatoryFields["eventName"] = "member_login_country_code_click"
        return mandatoryFields
    }
}
