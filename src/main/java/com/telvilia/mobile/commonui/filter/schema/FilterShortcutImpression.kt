/*
 * Models one filter-shortcut impression event as a SchemaModel for the logger. Builder takes
 * viewType, filterValues and domainType as required arguments; the other values come from chained
 * setters or default to null. build() passes them all to the private constructor, whose init
 * copies them into private vars. Each read of mandatory writes five constant keys plus every field
 * into one shared map and returns that map. The extra map is passed through from the builder as it
 * is.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). The withDefault wrapper
 * makes getValue on the map return null for a missing key instead of throwing.
 */
class FilterShortcutImpression private constructor(
    viewType: String?,
    filterValues: String?,
    query: String?,
    domainType: String?,
    brandName: String?,
    categoryId: String?,
    searchId: String?,
    categoryType: String?,
    filterGroupValue: String?,
    filterTitles: String?,
    numVisibleItems: Double?,
    numScrolledToItems: Double?,
    campaignId: String?,
    filterGroupTitle: String?,
    selectedFilters: String?,
    selectedFilterValues: String?,
    isRluxInTop20: Boolean?,
    srpType: String?,
    isRlux: Boolean?,
    isFarfetch: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // These are the same constants for every instance, and the Builder offers no way to change
    // them.
    override val id: String = "2466"
    override val version: String = "8"
    // These are set once in init and read only by the mandatory getter.
    private var viewType: String?
    private var filterValues: String?
    private var query: String?
    private var domainType: String?
    private var brandName: String?
    private var categoryId: String?
    private var searchId: String?
    private var categoryType: String?
    private var filterGroupValue: String?
    private var filterTitles: String?
    private var numVisibleItems: Double?
    private var numScrolledToItems: Double?
    private var campaignId: String?
    private var filterGroupTitle: String?
    private var selectedFilters: String?
    private var selectedFilterValues: String?
    private var isRluxInTop20: Boolean?
    private var srpType: String?
    private var isRlux: Boolean?
    private var isFarfetch: Boolean?

    override val mandatory: Map<String, Any?>
        get() {
            // The getter rebuilds the map on every read: constant keys first, then the fields. The
            // query is stored under key "q", not "query".
            mandatoryValues["domain"] = "filter"
            mandatoryValues["logCategory"] = "impression"
            mandatoryValues["logType"] = "impression"
            mandatoryValues["pageName"] = "list"
            mandatoryValues["eventName"] = "impression_shortcut"
            mandatoryValues["viewType"] = viewType
            mandatoryValues["filterValues"] = filterValues
            mandatoryValues["q"] = query
            mandatoryValues["domainType"] = domainType
            mandatoryValues["brandName"] = brandName
            mandatoryValues["categoryId"] = categoryId
            mandatoryValues["searchId"] = searchId
            mandatoryValues["categoryType"] = categoryType
            mandatoryValues["filterGroupValue"] = filterGroupValue
            mandatoryValues["filterTitles"] = filterTitles
            // A null field still creates its key with a null value. For example, a null
            // numVisibleItems leaves "numVisibleItems" present and mapped to null, so readers see
            // the key even when nothing was set.
            mandatoryValues["numVisibleItems"] = numVisibleItems
            mandatoryValues["numScrolledToItems"] = numScrolledToItems
            mandatoryValues["campaignId"] = campaignId
            mandatoryValues["filterGroupTitle"] = filterGroupTitle
            mandatoryValues["selectedFilters"] = selectedFilters
            mandatoryValues["selectedFilterValues"] = selectedFilterValues
            mandatoryValues["isRluxInTop20"] = isRluxInTop20
            mandatoryValues["srpType"] = srpType
            mandatoryValues["isRlux"] = isRlux
            mandatoryValues["isFarfetch"] = isFarfetch
            // The getter returns the backing mutable map itself, typed as a read-only Map, so
            // other keys already in that map stay alongside these.
            return mandatoryValues
        }

    // The constructor parameters are plain parameters, not properties, so this block is what moves
    // their values into the private vars of the same names.
    init {
        this.viewType = viewType
        this.filterValues = filterValues
        this.query = query
        this.domainType = domainType
        this.brandName = brandName
        this.categoryId = categoryId
        this.searchId = searchId
        this.categoryType = categoryType
        this.filterGroupValue = filterGroupValue
        this.filterTitles = filterTitles
        this.numVisibleItems = numVisibleItems
        this.numScrolledToItems = numScrolledToItems
        this.campaignId = campaignId
        this.filterGroupTitle = filterGroupTitle
        this.selectedFilters = selectedFilters
        this.selectedFilterValues = selectedFilterValues
        this.isRluxInTop20 = isRluxInTop20
        this.srpType = srpType
        this.isRlux = isRlux
        this.isFarfetch = isFarfetch
    }

    // As a data class, Builder gets equals, hashCode and copy() over all its constructor fields.
    // copy() is shallow, so copied builders share the same extra map.
    data class Builder(
        private var viewType: String?,
        private var filterValues: String?,
        private var q: String? = null,
        private var domainType: String?,
        private var brandName: String? = null,
        private var categoryId: String? = null,
        private var searchId: String? = null,
        private var categoryType: String? = null,
        private var filterGroupValue: String? = null,
        private var filterTitles: String? = null,
        private var numVisibleItems: Double? = null,
        private var numScrolledToItems: Double? = null,
        private var campaignId: String? = null,
        private var filterGroupTitle: String? = null,
        private var selectedFilters: String? = null,
        private var selectedFilterValues: String? = null,
        private var isRluxInTop20: Boolean? = null,
        private var srpType: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // This constructor covers the three values with no default. ignoredField is passed by name
        // so that the delegation can resolve only to the primary constructor and not back to this
        // one.
        constructor(viewType: String?, filterValues: String?, domainType: String?) : this(
            viewType = viewType,
            filterValues = filterValues,
            domainType = domainType,
            ignoredField = null
        )

        // Each setter returns the same builder through apply for chaining, and passing null clears
        // the value.
        fun setQuery(q: String?) = apply {
            this.q = q
        }

        fun setBrandName(brandName: String?) = apply {
            this.brandName = brandName
        }

        fun setCategoryId(categoryId: String?) = apply {
            this.categoryId = categoryId
        }

        fun setSearchId(searchId: String?) = apply {
            this.searchId = searchId
        }

        fun setCategoryType(categoryType: String?) = apply {
            this.categoryType = categoryType
        }

        fun setFilterGroupValue(filterGroupValue: String?) = apply {
            this.filterGroupValue = filterGroupValue
        }

        fun setFilterTitles(filterTitles: String?) = apply {
            this.filterTitles = filterTitles
        }

        fun setCampaignId(campaignId: String?) = apply {
            this.campaignId = campaignId
        }

        fun setFilterGroupTitle(filterGroupTitle: String?) = apply {
            this.filterGroupTitle = filterGroupTitle
        }

        fun setSelectedFilters(selectedFilters: String?) = apply {
            this.selectedFilters = selectedFilters
        }

        fun setSelectedFilterValues(selectedFilterValues: String?) = apply {
            this.selectedFilterValues = selectedFilterValues
        }

        // The Boolean setters drop the "is" prefix: setRluxInTop20, setRlux and setFarfetch.
        fun setRluxInTop20(isRluxInTop20: Boolean?) = apply {
            this.isRluxInTop20 = isRluxInTop20
        }

        fun setSrpType(srpType: String?) = apply {
            this.srpType = srpType
        }

        fun setRlux(isRlux: Boolean?) = apply {
            this.isRlux = isRlux
        }

        fun setFarfetch(isFarfetch: Boolean?) = apply {
            this.isFarfetch = isFarfetch
        }

        // numVisibleItems and numScrolledToItems have no setters, so they reach build() only
        // through the primary constructor. extra is handed over by reference. mandatoryValues is
        // left to its default, so each built instance gets a fresh map.
        fun build() = FilterShortcutImpression(
            viewType,
            filterValues,
            q,
            domainType,
            brandName,
            categoryId,
            searchId,
            categoryType,
            filterGroupValue,
            filterTitles,
            numVisibleItems,
            numScrolledToItems,
            campaignId,
            filterGroupTitle,
            selectedFilters,
            selectedFilterValues,
            isRluxInTop20,
            srpType,
            isRlux,
            isFarfetch,
            extra
        )
    }

    // This empty companion gives the type a Companion receiver that extension functions can
    // target.
    companion object
}
