/*
 * Builds the record for a click that expands or collapses the recent keyword list on the search
 * home. Unlike the other events here, its Builder can add extra entries, which the built event
 * sees through the shared extra map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentKeywordListExpand private constructor(
    private val isListOpen: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "11662"
    override val version = "1"
    override val mandatory : Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "recent_keyword_list_seemore"
            mandatoryFields["clickedDomain"] = "search_home"
            mandatoryFields["isListOpen"] = isListOpen
            return mandatoryFields
        }

    data class Builder(
        private var isListOpen: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Takes a non-null Boolean, so isListOpen is null in mandatory only when this setter is
        // never called.
        fun setListOpen(newVal: Boolean) = apply { this.isListOpen = newVal }
        fun build() = RecentKeywordListExpand(
            isListOpen = isListOpen,
            extra = extra
        )

        // Writes into the same map that build() hands to the event. Entries added after build()
        // still show up in that event's extra, and reusing a key replaces the earlier value.
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
    }

    companion object
}
