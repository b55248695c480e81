/*
 * Describes a click on an item of the sliding filter shown after the main list request, as schema
 * 77, version 8, for the SchemaModel logger. Every Builder argument is optional, and chained
 * setters collect the values. Build passes them into the private constructor, and the mandatory
 * getter writes five fixed keys plus the fifteen values into one map. Unlike the exposed-filter
 * event, filterType here is a free string rather than an enum value.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * # Sliding Filter
 * ## SchemaId
 * 77
 * ## Description
 * 리스트 메인 요청 후 나온 슬라이딩 필터 아이템 클릭
 */
class ListDrawerFilterItemClick private constructor(
    private val query: String?,
    private val filterType: String?,
    private val filterValue: String?,
    private val actionType: String?,
    private val domainType: String?,
    private val brandName: String?,
    private val depth: String?,
    private val categoryType: String?,
    private val combinedAttributeName: String?,
    private val searchId: String?,
    private val campaignId: String?,
    private val filterTitle: String?,
    private val isAutoSelected: Boolean?,
    private val sectionName: String?,
    private val filterGroup: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // The id and version overrides return these strings unchanged, so every instance reports "77"
    // and "8".
    private val schemaId = "77"
    private val schemaVersion = "8"

    override val id get() = this.schemaId
    override val version get() = this.schemaVersion
    // Returns the same backing map on each read after overwriting all 20 keys. A field left unset
    // in the builder is written as a key with a null value. For example, depth is logged as null
    // unless it was passed to the Builder constructor, because no setter fills it.
    override val mandatory: Map<String, Any?>
        get() = this.mandatoryMap
            .apply {
                // These five keys hold the same values for every event of this schema; the keys
                // after them come from the builder.
                this["domain"] = "list"
                this["logCategory"] = "event"
                this["logType"] = "click"
                this["pageName"] = "list"
                this["eventName"] = "click_search_filter_sliding"
                // query is logged under the key q, matching the builder's own q property.
                this["q"] = query
                this["filterType"] = filterType
                this["filterValue"] = filterValue
                this["actionType"] = actionType
                this["domainType"] = domainType
                this["brandName"] = brandName
                this["depth"] = depth
                this["categoryType"] = categoryType
                this["combinedAttributeName"] = combinedAttributeName
                this["searchId"] = searchId
                this["campaignId"] = campaignId
                this["filterTitle"] = filterTitle
                this["isAutoSelected"] = isAutoSelected
                this["sectionName"] = sectionName
                this["filterGroup"] = filterGroup
            }

    companion object

    // Every argument defaults to null, so Builder() is valid, and build needs no field to be set.
    // depth has no setter and can only be given here or through the data class copy.
    @Suppress("unused")
    data class Builder(
        private var q: String? = null,
        private var filterType: String? = null,
        private var filterValue: String? = null,
        private var actionType: String? = null,
        private var domainType: String? = null,
        private var brandName: String? = null,
        private var depth: String? = null,
        private var categoryType: String? = null,
        private var combinedAttributeName: String? = null,
        private var searchId: String? = null,
        private var campaignId: String? = null,
        private var filterTitle: String? = null,
        private var isAutoSelected: Boolean? = null,
        private var sectionName: String? = null,
        private var filterGroup: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each setter returns this builder through apply so calls chain, and calling one again
        // replaces the earlier value.
        fun setQuery(query: String?) = apply { this.q = query }
        fun setFilterType(filterType: String?) = apply { this.filterType = filterType }
        fun setFilterValue(filterValue: String?) = apply { this.filterValue = filterValue }
        fun setActionType(actionType: String?) = apply { this.actionType = actionType }
        fun setDomainType(domainType: String?) = apply { this.domainType = domainType }
        fun setBrandName(brandName: String?) = apply { this.brandName = brandName }
        fun setSearchId(searchId: String?)= apply { this.searchId = searchId }
        fun setCampaignId(campaignId: String?)= apply { this.campaignId = campaignId }
        fun setFilterTitle(filterTitle: String?)= apply { this.filterTitle = filterTitle }
        fun setAutoSelected(isAutoSelected: Boolean?)= apply { this.isAutoSelected = isAutoSelected }
        fun setSectionName(sectionName: String?)= apply { this.sectionName = sectionName }
        fun setFilterGroup(filterGroup: String?)= apply { this.filterGroup = filterGroup }
        fun setCategoryType(categoryType: String?)= apply { this.categoryType = categoryType }
        fun setCombinedAttributeName(combinedAttributeName: String?)= apply { this.combinedAttributeName = combinedAttributeName }
        // Adds or replaces a single key in the map passed to the event as extra. The value must be
        // non-null even though the map allows nulls.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
        // Uses named arguments, so the order here, with campaignId near the end, need not match
        // the constructor. The extra map is passed on without copying, so later putExtra calls on
        // this builder reach an event already built.
        fun build() = ListDrawerFilterItemClick(
            query = this.q,
            filterType = this.filterType,
            filterValue = this.filterValue,
            actionType = this.actionType,
            domainType = this.domainType,
            brandName = this.brandName,
            depth = this.depth,
            categoryType = this.categoryType,
            combinedAttributeName = this.combinedAttributeName,
            searchId = this.searchId,
            filterTitle = this.filterTitle,
            isAutoSelected = this.isAutoSelected,
            sectionName = this.sectionName,
            filterGroup = this.filterGroup,
            campaignId = this.campaignId,
            extra = this.extra
        )
    }
}
