/*
 * Models an impression of the country-code finder on the login page as a logging event: build()
 * passes the extra map straight through, and the getters return a constant id, version and tag
 * set.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginCountryCodeFinderImpression private constructor(
    private val extraParams: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val eventId = "16045"
    private val schemaVersion = "1"

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberLoginCountryCodeFinderImpression(
            extraParams = extra
        )
    }

    companion object {}

    override val extra: Map<String, Any?> get() = extraParams
    override val id: String get() = eventId
    override val version: String get() = schemaVersion
    // Unlike the two click events, logCategory here is impression rather than event. The keys are
    // rewritten into the same retained map on every read, so each read returns one instance with
    // the same contents.
    override val mandatory: Map<String, Any?> get() {
        mandatoryFields["domain"] = "member"
        mandatoryFields["logCategory"] = "impression"
        mandatoryFields["logType"] = "impression"
        mandatoryFields["pageName"] = "login"
        mandatoryFields["eventName"] = "member_login_country_code_finder_impression"
        return mandatoryFields
    }
}
