/*
 * Builds the click event for the pinned filter at the top of a list page as schema 63, version 6,
 * for the SchemaModel logger. Callers create a Builder with a domain type and a FilterType, chain
 * setters, and call build. Build copies every field into the private constructor and turns the
 * enum into its string value. The mandatory getter then writes five fixed keys and the sixteen
 * field values into one map, while extra carries whatever the builder collected through putExtra.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * # List
 * ## SchemaId
 * 63
 * ## Description
 * 리스트페이지 상단고정필터 클릭시 발송합니다.
 */
class ListExposedFilterClick private constructor(
    /** 필터 클릭한 도메인 타입 */
    private val domainType: String?,
    /**
     * 필터 유형
     * SERVICE:서비스 필터
     * SORT_KEY:정렬필터
     * ALL:전체필터
     */
    private val filterType: String?,
    /**
     * 필터 Action
     */
    private val action: String?,
    /**
     * 검색 키워드
     */
    private val query: String?,
    /**
     * 브랜드명
     */
    private val brandName: String?,
    /**
     * 카테고리 식별자
     */
    private val categoryId: String?,
    /**
     * 판매자상호명
     */
    private val sellerStore: String?,
    /**
     * searchid 값
     */
    private val searchId: String?,
    private val hasSeeOtherRocketItem: Boolean?,
    /**
     * 필터 subtitle
     */
    private val filterValue: String?,
    /**
     * 캠페인 ID
     */
    private val campaignId: String?,
    /**
     * 필터 TITLE
     */
    private val filterTitle: String?,
    /**
     * 사용자가 선택하였는지 여부
     */
    private val selected: Boolean?,
    /**
     * 자동으로 선택 되었는지 여부
     */
    private val isAutoSelected: Boolean?,
    /**
     * 브랜드 shop_id
     */
    private val brandId: Long?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // The id and version overrides read these two strings on every access, so the logger always
    // sees "63" and "6" for this event.
    private val schemaId = "63"
    private val schemaVersion = "6"

    override val id get() = this.schemaId
    override val version get() = this.schemaVersion
    // Fills and returns the same backing map on every read. Each access rewrites all 21 keys, and
    // a null field still appears as a key with a null value. For example, Builder("search",
    // FilterType.SORT_KEY).setSelected(true).build().mandatory gives filterType "SORT_KEY",
    // selected true and action null. Keys from extra are not merged in here.
    override val mandatory: Map<String, Any?>
        get() = this.mandatoryMap
            .apply {
                // These five keys hold the same values for every event of this schema; only the
                // lines after them depend on what the builder was given.
                this["domain"] = "list"
                this["logCategory"] = "event"
                this["logType"] = "click"
                this["pageName"] = "list"
                this["eventName"] = "click_exposed_filter_button"
                this["domainType"] = domainType
                this["filterType"] = filterType
                this["action"] = action
                // The query field is logged under the short key q, not under its property name.
                this["q"] = query
                this["brandName"] = brandName
                this["categoryId"] = categoryId
                this["sellerStore"] = sellerStore
                this["searchId"] = searchId
                this["hasSeeOtherRocketItem"] = hasSeeOtherRocketItem
                this["filterValue"] = filterValue
                this["campaignId"] = campaignId
                this["filterTitle"] = filterTitle
                this["selected"] = selected
                this["isAutoSelected"] = isAutoSelected
                this["brandId"] = brandId
                this["sourceType"] = sourceType
            }

    // Build stores only value, so the logged filterType is one of these three strings, or null
    // when no type was given.
    enum class FilterType(val value: String) {
        @Suppress("unused")
        SERVICE("SERVICE"),
        SORT_KEY("SORT_KEY"),
        ALL("ALL")
    }

    companion object

    // domainType and filterType have no defaults and must be passed when the builder is created.
    // @JvmOverloads also gives Java callers constructors that drop the trailing optional
    // arguments. sellerStore, hasSeeOtherRocketItem and isAutoSelected have no setter, so they can
    // only be given here or through the data class copy.
    data class Builder @JvmOverloads constructor(
        /** 필터 클릭한 도메인 타입 */
        private var domainType: String?,
        /**
         * 필터 유형
         * SERVICE:서비스 필터
         * SORT_KEY:정렬필터
         * ALL:전체필터
         */
        private var filterType: FilterType?,
        /**
         * 필터 Action
         */
        private var action: String? = null,
        /**
         * 검색 키워드
         */
        private var q: String? = null,
        /**
         * 브랜드명
         */
        private var brandName: String? = null,
        /**
         *  카테고리 식별자
         */
        private var categoryId: String? = null,
        /**
         * 판매자상호명
         */
        private var sellerStore: String? = null,
        /**
         * searchid 값
         */
        private var searchId: String? = null,
        private var hasSeeOtherRocketItem: Boolean? = null,
        /**
         * 필터 subtitle
         */
        private var filterValue: String? = null,
        /**
         * 캠페인 ID
         */
        private var campaignId: String? = null,
        /**
         * 필터 TITLE
         */
        private var filterTitle: String? = null,
        /**
         * 사용자가 선택하였는지 여부
         */
        private var selected: Boolean? = null,
        /**
         * 자동으로 선택 되었는지 여부
         */
        private var isAutoSelected: Boolean? = null,
        /**
         * 브랜드 shop_id
         */
        private var brandId: Long? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Each setter returns this builder through apply, so calls can be chained, and a later
        // call to the same setter overwrites the earlier value.
        fun setAction(action: String?) = apply { this.action = action }
        fun setQuery(query: String?) = apply { this.q = query }
        fun setBrandName(brandName: String?) = apply { this.brandName = brandName }
        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setFilterValue(filterValue: String?) = apply { this.filterValue = filterValue }
        fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }
        fun setFilterTitle(filterTitle: String?) = apply { this.filterTitle = filterTitle }
        fun setSelected(selected: Boolean?) = apply { this.selected = selected }
        fun setBrandId(brandId: Long?) = apply { this.brandId = brandId }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        // Adds or replaces one key in the map that build hands to the event as extra. The value
        // parameter is non-null, although the map type allows nulls.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
        // Passes the builder's extra map itself, not a copy, so putExtra calls made on the same
        // builder after build also show up in that event's extra. A null filterType stays null
        // through the safe call.
        fun build() = ListExposedFilterClick(
            domainType = this.domainType,
            filterType = this.filterType?.value,
            action = this.action,
            query = this.q,
            brandName = this.brandName,
            categoryId = this.categoryId,
            sellerStore = this.sellerStore,
            searchId = this.searchId,
            hasSeeOtherRocketItem = this.hasSeeOtherRocketItem,
            filterValue = this.filterValue,
            campaignId = this.campaignId,
            filterTitle = this.filterTitle,
            selected = this.selected,
            isAutoSelected = this.isAutoSelected,
            brandId = this.brandId,
            sourceType = this.sourceType,
            extra = this.extra
        )
    }
}
