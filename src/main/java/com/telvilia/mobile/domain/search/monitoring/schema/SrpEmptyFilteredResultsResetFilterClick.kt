/*
 * Describes a click event on the srp page when the reset-filter button is pressed after a filtered
 * search returned nothing, as a SchemaModel with its own id and version. It follows the same
 * layout as the empty-result impression, except that mandatory carries logCategory "event" with
 * logType "click" and the Builder can also collect extra entries. Callers chain the setters, call
 * build(), then read mandatory and extra from the event.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

// 필터검색 결과없음_초기화버튼 클릭
class SrpEmptyFilteredResultsResetFilterClick private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val selectedFilters: String?,
        private val searchKeyword: String?,
        private val extraFields: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
) : SchemaModel {
    companion object

    override val id: String = "13162"

    override val version: String = "1"

    override val extra: MutableMap<String, Any?>
        get(): MutableMap<String, Any?> = extraFields

    override val mandatory: MutableMap<String, Any?>
        get(): MutableMap<String, Any?> {
            // Same shared-map pattern: each read rewrites domain, logCategory, logType, pageName,
            // eventName, selectedFilters and searchKeyword in the instance's own map, so Builder
            // fields never set appear as keys with null values.
            val mandatoryFields: MutableMap<String, Any?> = mandatoryFields
            mandatoryFields.put("domain", domain)
            mandatoryFields.put("logCategory", "event")
            mandatoryFields.put("logType", "click")
            mandatoryFields.put("pageName", pageName)
            mandatoryFields.put("eventName", eventName)
            mandatoryFields.put("selectedFilters", selectedFilters)
            mandatoryFields.put("searchKeyword", searchKeyword)
            return mandatoryFields
        }

    data class Builder(
            private var domain: String? = null,
            private var pageName: String? = null,
            private var eventName: String? = null,
            private var selectedFilters: String? = null,
            private var searchKeyword: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
    ) {
        fun setDomain(domain: String): Builder {
            this.domain = domain
            return this
        }
        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }
        fun setEventName(eventName: String): Builder {
            this.eventName = eventName
            return this
        }
        fun setSelectedFilters(selectedFilters: String?): Builder {
            this.selectedFilters = selectedFilters
            return this
        }
        fun setSearchKeyword(searchKeyword: String?): Builder {
            this.searchKeyword = searchKeyword
            return this
        }
        // The built event receives this same map object rather than a copy, so entries put after
        // build() also show up in events already built from this Builder, and putting an existing
        // key replaces its earlier value.
        fun putExtra(key: String, value: Any): Builder {
            this.extra.put(key, value)
            return this
        }
        fun build(): SrpEmptyFilteredResultsResetFilterClick {
            return SrpEmptyFilteredResultsResetFilterClick(
                    domain = domain,
                    pageName = pageName,
                    eventName = eventName,
                    selectedFilters = selectedFilters,
                    searchKeyword = searchKeyword,
                    extraFields = extra
            )
        }
    }
}
