/*
 * Builds a click log event for the shortcut tooltip on the filter list page. Callers set optional
 * filter and search fields on Builder, then build() passes them, with the extra map, to the
 * private constructor. The mandatory getter merges fixed event labels with those fields into one
 * ordered map.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class ShortcutTooltipClick private constructor(
        private val filterValue: String?,
        private val domainType: String?,
        private val q: String?,
        private val searchId: String?,
        private val filterViewType: String?,
        private val filterTitle: String?,
        private val filterGroupValue: String?,
        override val extra: Map<String, Any?>,
        private val _mandatory: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {
    /**
     * Schema id and version are the same for every instance, whatever the builder values are.
     */
    override val id: String = "5969"
    override val version: String = "1"
    /**
     * Each setter changes this builder and returns it, so calls can be chained; fields that are
     * never set stay null.
     */
    data class Builder(
            private var filterValue: String? = null,
            private var domainType: String? = null,
            private var q: String? = null,
            private var searchId: String? = null,
            private var filterViewType: String? = null,
            private var filterTitle: String? = null,
            private var filterGroupValue: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setFilterValue(value: String?) = apply { this.filterValue = value }
        fun setDomainType(value: String?) = apply { this.domainType = value }
        fun setQuery(value: String?) = apply { this.q = value }
        fun setSearchId(value: String?) = apply { this.searchId = value }
        fun setFilterViewType(value: String?) = apply { this.filterViewType = value }
        fun setFilterTitle(value: String?) = apply { this.filterTitle = value }
        fun setFilterGroupValue(value: String?) = apply { this.filterGroupValue = value }
        fun build() = ShortcutTooltipClick(
                filterValue,
                domainType,
                q,
                searchId,
                filterViewType,
                filterTitle,
                filterGroupValue,
                extra
        )
    }

    /**
     * Each read writes the same entries into the same LinkedHashMap, overwriting keys rather than
     * adding new ones, so key order stays as on the first read and null fields appear as
     * null-valued entries.
     */
    override val mandatory: Map<String, Any?>
        get() = _mandatory.apply {
            put("domain", "filter")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "list")
            put("eventName", "click_shortcut_tooltip")
            put("filterValue", filterValue)
            put("domainType", domainType)
            put("q", q)
            put("searchId", searchId)
            put("filterViewType", filterViewType)
            put("filterTitle", filterTitle)
            put("filterGroupValue", filterGroupValue)
        }

}
