/*
 * Models a click in the login page's country-code finder as a logging event whose builder also
 * carries an optional country code. build() moves the code and the extra map into the private
 * constructor, and mandatory adds the code to the fixed tags.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginCountryCodeFinderClick private constructor(
    private val countryCode: String?,
    private val extraParams: Map<String, Any?>,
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
        mandatoryFields["eventName"] = "member_login_country_code_finder_click"
        // A null country code is still written, so this key is always present in mandatory and
        // holds null when the builder kept its default.
        mandatoryFields["countryCode"] = countryCode
        return mandatoryFields
    }
}
