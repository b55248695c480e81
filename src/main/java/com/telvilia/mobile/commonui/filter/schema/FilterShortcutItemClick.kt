/*
 * Builds a click-event record for a filter shortcut item that implements SchemaModel. Callers fill
 * a Builder with five required values and optional setters, and build() copies every builder field
 * into the private constructor. Reading mandatory then stamps five fixed event labels and all
 * twenty-one field values into one map. The extra map is passed from builder to model by
 * reference, so both share it. No method checks values, so nulls pass through and are written as
 * null entries.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Filter shortcut item click schema
 * schema id: 2469
 * schema version: 9
 */
class FilterShortcutItemClick private constructor(
    private val viewType: String?,
    private val filterValue: String?,
    private val query: String?,
    private val domainType: String?,
    private val brandName: String?,
    private val categoryId: String?,
    private val searchId: String?,
    private val filterGroupValue: String?,
    private val selected: Boolean?,

    private val categoryType: String?,
    private val filterTitle: String?,
    private val idx: Long?,
    private val hasSeeOtherRocketItem: Boolean?,
    private val campaignId: String?,
    private val filterGroupTitle: String?,
    private val isAutoSelected: Boolean?,
    private val selectedFilterValues: String?,
    private val selectedFilters: String?,
    private val isSelecting: Boolean?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fixed identifiers exposed through SchemaModel; they do not depend on any field value.
    override val id: String = "2469"
    override val version: String = "9"

    // The mandatory values are written into the map each time it is read
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            // The getter changes and returns the same map on every read. The fixed labels and
            // field values overwrite any same-named keys a caller put earlier, while other keys
            // survive between reads.
            put("domain", "filter")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "list")
            put("eventName", "click_shortcut_item")

            // Null fields are still put, so every key is present with a possibly null value. The
            // map's withDefault only matters for keys that were never put, where getValue returns
            // null.
            put("viewType", viewType)
            put("filterValue", filterValue)
            // The field is named query but is written under the key q, matching the builder's q
            // property.
            put("q", query)
            put("domainType", domainType)
            put("brandName", brandName)
            put("categoryId", categoryId)
            put("searchId", searchId)
            put("filterGroupValue", filterGroupValue)
            put("selected", selected)

            put("categoryType", categoryType)
            put("filterTitle", filterTitle)
            put("idx", idx)
            put("hasSeeOtherRocketItem", hasSeeOtherRocketItem)
            put("campaignId", campaignId)
            put("filterGroupTitle", filterGroupTitle)
            put("isAutoSelected", isAutoSelected)
            put("selectedFilterValues", selectedFilterValues)
            put("selectedFilters", selectedFilters)
            put("isSelecting", isSelecting)
            put("isRlux", isRlux)
            put("isFarfetch", isFarfetch)
        }

    // Being a data class, the builder also gets copy, equals and hashCode over all its constructor
    // properties. viewType, filterValue, domainType, filterGroupValue and selected have no default
    // and must be passed. idx, hasSeeOtherRocketItem and isSelecting have no setter, so they can
    // be set only by naming them in this constructor.
    data class Builder(
            private var viewType: String?,
            private var filterValue: String?,
            private var q: String? = null,
            private var domainType: String?,
            private var brandName: String? = null,
            private var categoryId: String? = null,
            private var searchId: String? = null,
            private var filterGroupValue: String?,
            private var selected: Boolean?,
            private var categoryType: String? = null,
            private var filterTitle: String? = null,
            private var idx: Long? = null,
            private var hasSeeOtherRocketItem: Boolean? = null,
            private var campaignId: String? = null,
            private var filterGroupTitle: String? = null,
            private var isAutoSelected: Boolean? = null,
            private var selectedFilterValues: String? = null,
            private var selectedFilters: String? = null,
            private var isSelecting: Boolean? = null,
            private var isRlux: Boolean? = null,
            private var isFarfetch: Boolean? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {

        // Takes only the five required values and leaves every optional field at null and extra at
        // a new empty map.
        constructor(viewType: String?, filterValue: String?, domainType: String?, filterGroupValue: String?, selected: Boolean?) : this(
                viewType = viewType,
                filterValue = filterValue,
                domainType = domainType,
                filterGroupValue = filterGroupValue,
                selected = selected,
                ignoredField = null
        )

        // Each setter assigns one field and returns this builder via apply, so calls chain, e.g.
        // Builder(...).setBrandName(b).setQuery(q).build(). A later call to the same setter
        // replaces the earlier value.
        fun setBrandName(brandName: String?) = apply { this.brandName = brandName }

        fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }

        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }

        fun setCategoryType(categoryType: String?) = apply { this.categoryType = categoryType }

        fun setFilterGroupTitle(filterGroupTitle: String?) = apply { this.filterGroupTitle = filterGroupTitle }

        fun setFilterTitle(filterTitle: String?) = apply { this.filterTitle = filterTitle }

        fun setAutoSelected(isAutoSelected: Boolean?) = apply { this.isAutoSelected = isAutoSelected }

        fun setFarfetch(isFarfetch: Boolean?) = apply { this.isFarfetch = isFarfetch }

        fun setRlux(isRlux: Boolean?) = apply { this.isRlux = isRlux }

        // Stores into q, which build() passes as query and mandatory writes under the key q.
        fun setQuery(query: String?) = apply { this.q = query }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setSelectedFilterValues(selectedFilterValues: String?) = apply { this.selectedFilterValues = selectedFilterValues }

        fun setSelectedFilters(selectedFilters: String?) = apply { this.selectedFilters = selectedFilters }

        // Creates a new model from the builder's current values on every call. The extra map is
        // passed as the same instance, so models built from one builder share it, and later
        // changes to it show in all of them.
        fun build() = FilterShortcutItemClick(
                viewType = this.viewType,
                filterValue = this.filterValue,
                query = this.q,
                domainType = this.domainType,
                brandName = this.brandName,
                categoryId = this.categoryId,
                searchId = this.searchId,
                filterGroupValue = this.filterGroupValue,
                selected = this.selected,
                categoryType = this.categoryType,
                filterTitle = this.filterTitle,
                idx = this.idx,
                hasSeeOtherRocketItem = this.hasSeeOtherRocketItem,
                campaignId = this.campaignId,
                filterGroupTitle = this.filterGroupTitle,
                isAutoSelected = this.isAutoSelected,
                selectedFilterValues = this.selectedFilterValues,
                selectedFilters = this.selectedFilters,
                isSelecting = this.isSelecting,
                isRlux = this.isRlux,
                isFarfetch = this.isFarfetch,
                extra = this.extra
        )
    }
}
