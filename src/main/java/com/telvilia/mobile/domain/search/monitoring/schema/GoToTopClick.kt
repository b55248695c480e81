/*
 * Builds the record for a go-to-top click event on the srp page, carrying an optional search id
 * and domain name next to fixed event labels. Callers set the two values on Builder, call build,
 * then read id, version, mandatory and extra from the result.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class GoToTopClick private constructor(
    private val searchId: String?,
    private val domainName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "18476"
    override val version = "1"
    // Each read rewrites the same seven keys into mandatoryFields and returns that map itself, not
    // a copy, so every read yields the same instance with the same content.
    override val mandatory : Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "go_to_top_click"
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
        fun build() = GoToTopClick(
            searchId = searchId,
            domainName = domainName,
            extra = extra
        )
    }

    companion object
}
