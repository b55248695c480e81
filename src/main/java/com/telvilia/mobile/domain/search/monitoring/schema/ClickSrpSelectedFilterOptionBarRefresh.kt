/*
 * Describes a refresh click on the selected filter option bar as a SchemaModel click event. Only
 * the selected filters, their ids and the query vary, and they come from Builder constructor
 * arguments; domain, page, event name and log kind are constants written on each read of
 * mandatory.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ClickSrpSelectedFilterOptionBarRefresh private constructor(
        private val selectedFilters: String?,
        private val selectedFilterIds: String?,
        private val query: String?,
        private val extraFields: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
) : SchemaModel {

    override val extra: Map<String, Any?>
        get() = extraFields

    override val id: String = "11843"

    override val version: String = "1"

    // Writes the fixed and collected values into the backing map on every read.
    override val mandatory: Map<String, Any?>
        get() {
            // These five entries are identical for every instance, and only the last three keys
            // depend on the builder.
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "click_srp_selected_filter_option_bar_refresh"
            mandatoryFields["selectedFilters"] = selectedFilters
            mandatoryFields["selectedFilterIds"] = selectedFilterIds
            mandatoryFields["query"] = query
            return mandatoryFields
        }

    // No setters exist, so values are passed as named arguments: Builder(query = "tv").build()
    // yields query "tv" and null filter entries.
    data class Builder(
            private var selectedFilters: String? = null,
            private var selectedFilterIds: String? = null,
            private var query: String? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
    ) {

        fun build() = ClickSrpSelectedFilterOptionBarRefresh(selectedFilters, selectedFilterIds, query, extra)

    }
}
