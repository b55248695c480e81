/*
 * Builds the record for a list view type impression on the search results page. Unlike the
 * fixed-label events, the caller supplies domain, page name and event name when creating the
 * Builder. Optional view, search and query details are added through setters. The getter then
 * merges them with fixed impression labels into one map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ListViewTypeImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val viewType: String?,
    private val searchId: String?,
    private val q: String?,
    private val toggleViewType: String?,
    private val queryCategory: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "19737"
    override val version = "1"
    // Domain, pageName and eventName come from the caller, while logCategory, logType and
    // domainType are fixed. Each read overwrites all eleven keys in the same backing map and
    // returns it. Unset optional values appear as keys holding null rather than being absent.
    override val mandatory : Map<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["viewType"] = viewType
            mandatoryFields["searchId"] = searchId
            mandatoryFields["domainType"] = "SRP"
            mandatoryFields["q"] = q
            mandatoryFields["toggleViewType"] = toggleViewType
            mandatoryFields["queryCategory"] = queryCategory
            return mandatoryFields
        }

    // The first three parameters have no defaults, so a Builder cannot be created without passing
    // domain, pageName and eventName, although each may be null. The remaining fields default to
    // null until a setter runs.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var viewType: String? = null,
        private var searchId: String? = null,
        private var q: String? = null,
        private var toggleViewType: String? = null,
        private var queryCategory: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        constructor(domain: String?, pageName: String?, eventName: String?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun setViewType(newVal: String?) = apply { this.viewType = newVal }
        fun setSearchId(newVal: String?) = apply { this.searchId = newVal }
        fun setQ(newVal: String?) = apply { this.q = newVal }
        fun setToggleViewType(newVal: String?) = apply { this.toggleViewType = newVal }
        fun setQueryCategory(newVal: String?) = apply { this.queryCategory = newVal }
        // Passes the Builder's extra map by reference, so the event and the Builder share it.
        fun build() = ListViewTypeImpression(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            viewType = viewType,
            searchId = searchId,
            q = q,
            toggleViewType = toggleViewType,
            queryCategory = queryCategory,
            extra = extra
        )
    }

    companion object
}
