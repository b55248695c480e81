/*
 * Describes an impression log event on the srp page for a filtered search that returned nothing,
 * as a SchemaModel with a fixed id and version. Callers fill the five varying fields through the
 * chained Builder, call build(), then read mandatory and extra from the instance. The mandatory
 * getter merges the stored fields with fixed logCategory and logType values into one map held by
 * the instance.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

// 필터 검색 결과 없음
class SrpEmptyFilteredResultsImpression private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val selectedFilters: String?,
        private val searchKeyword: String?,
        private val extraFields: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
) : SchemaModel {
    companion object

    // Fixed schema identifier, distinct from the 13162 and 17020 used by the reset-click and
    // bottom GNB events, so each event class reports its own.
    override val id: String = "13161"

    override val version: String = "1"

    override val extra: MutableMap<String, Any?>
        get(): MutableMap<String, Any?> = extraFields

    override val mandatory: MutableMap<String, Any?>
        get(): MutableMap<String, Any?> {
            // The local name shadows the constructor property but refers to the same map, so every
            // read of mandatory overwrites these seven keys in one map and returns it; a key a
            // caller adds to the returned map stays there on later reads.
            val mandatoryFields: MutableMap<String, Any?> = mandatoryFields
            mandatoryFields.put("domain", domain)
            mandatoryFields.put("logCategory", "impression")
            mandatoryFields.put("logType", "impression")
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
        // domain, pageName and eventName take non-null arguments here, yet any of them left unset
        // reaches build() as null and is written into mandatory as a null value.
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
        fun build(): SrpEmptyFilteredResultsImpression {
            return SrpEmptyFilteredResultsImpression(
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
