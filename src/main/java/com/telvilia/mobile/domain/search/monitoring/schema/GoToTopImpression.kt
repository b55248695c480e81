/*
 * Builds the record for a go-to-top impression on the srp page, mirroring the click event but with
 * impression as both category and type. The event keeps a reference to the Builder's extra map, so
 * both share one map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class GoToTopImpression private constructor(
    private val searchId: String?,
    private val domainName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "18475"
    override val version = "1"
    // Unset builder values still produce keys here. For example, build() with no setters gives
    // searchId and domainName entries holding null, and getValue on a missing key also returns
    // null through withDefault.
    override val mandatory : Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "go_to_top_impression"
            mandatoryFields["searchId"] = searchId
            mandatoryFields["domainName"] = domainName
            return mandatoryFields
        }

    data class Builder(
        private var searchId: String? = null,
        private var domainName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSearchId(newVal: String?) = apply { this.searchId = newVal }
        fun setDomainName(newVal: String?) = apply { this.domainName = newVal }
        fun build() = GoToTopImpression(
            searchId = searchId,
            domainName = domainName,
            extra = extra
        )
    }

    companion object
}
