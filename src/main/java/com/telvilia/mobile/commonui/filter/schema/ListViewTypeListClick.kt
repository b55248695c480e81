/*
 * Describes one click log entry for the list view type as a SchemaModel. A Builder collects
 * nullable fields, and build() turns the chosen EventName into its string before passing
 * everything to the private constructor. The mandatory getter then writes fixed keys plus those
 * fields into one map. Every field key is written even when its value is null, so consumers see
 * the key with a null value rather than a missing key.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build() can create instances, because the constructor is private. build() leaves
 * mandatoryMap at its default, so each model owns a fresh map.
 */
class ListViewTypeListClick private constructor(
    private val eventName: String?,
    private val domainType: String?,
    private val query: String?,
    private val searchViewType: String?,
    private val searchId: String?,
    private val campaignId: String?,
    private val categoryId: String?,
    private val sectionName: String?,
    private val keywordType: String?,
    private val sourceType: String?,
    private val brandId: Long?,
    private val isFarfetch: Boolean?,
    private val isRlux: Boolean?,
    private val queryCategory: String?,
    extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "73"

    // The fixed keys are written again on every read.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            // The getter returns the same map instance on every read. Keys a caller adds survive,
            // but any listed key it changes is reset on the next read. Example:
            // Builder(EventName.CLICK_VIEW_TYPE_LIST).setQuery("shoes").build().mandatory holds
            // eventName "click_view_type_list", q "shoes" and brandId null.
            put("domain", "list")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "list")
            // This is the enum constant's string, or null when the Builder was given a null
            // EventName.
            put("eventName", eventName)
            put("domainType", domainType)
            // The query is stored under the key q, not under query.
            put("q", query)
            put("searchViewType", searchViewType)
            put("searchId", searchId)
            put("campaignId", campaignId)
            put("categoryId", categoryId)
            put("sectionName", sectionName)
            put("keywordType", keywordType)
            put("sourceType", sourceType)
            put("brandId", brandId)
            put("isFarfetch", isFarfetch)
            put("isRlux", isRlux)
            put("queryCategory", queryCategory)
        }

    // The type is read-only, but this is the Builder's own MutableMap passed by reference.
    // putExtra calls made after build() therefore also show up here.
    override val extra: Map<String, Any?> = extra

    override val version: String = "5"

    // Java callers get one overload per trailing default. eventName has no default and must always
    // be passed, though it may be null. campaignId and sectionName have no setter, so they can be
    // set only through this constructor or copy(). copy() keeps the same extra map instance.
    data class Builder @JvmOverloads constructor(
        private var eventName: EventName?,
        private var domainType: String? = null,
        private var query: String? = null,
        private var searchViewType: String? = null,
        private var searchId: String? = null,
        private var campaignId: String? = null,
        private var categoryId: String? = null,
        private var sectionName: String? = null,
        private var keywordType: String? = null,
        private var sourceType: String? = null,
        private var brandId: Long? = null,
        private var isFarfetch: Boolean? = null,
        private var isRlux: Boolean? = null,
        private var queryCategory: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        fun setBrandId(brandId: Long?) = apply { this.brandId = brandId }
        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun setDomainType(domainType: String?) = apply { this.domainType = domainType }
        // Only non-null values can be put. Keys absent from the map still read as null through
        // getValue because of withDefault.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        fun setIsFarfetch(isFarfetch: Boolean?) = apply { this.isFarfetch = isFarfetch }
        fun setIsRlux(isRlux: Boolean?) = apply { this.isRlux = isRlux }
        fun setKeywordType(keywordType: String?) = apply { this.keywordType = keywordType }
        fun setQuery(query: String?) = apply { this.query = query }
        fun setQueryCategory(queryCategory: String?) = apply { this.queryCategory = queryCategory }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setSearchViewType(searchViewType: String?) = apply { this.searchViewType = searchViewType }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        // Each call makes a new model from the current values. Models from repeated calls all
        // share this one extra map.
        fun build(): ListViewTypeListClick = ListViewTypeListClick(
            eventName = eventName?.value,
            domainType = domainType,
            query = query,
            searchViewType = searchViewType,
            searchId = searchId,
            campaignId = campaignId,
            categoryId = categoryId,
            sectionName = sectionName,
            keywordType = keywordType,
            sourceType = sourceType,
            brandId = brandId,
            isFarfetch = isFarfetch,
            isRlux = isRlux,
            queryCategory = queryCategory,
            extra = extra,
        )
    }

    // Each constant's value is the exact string written under the eventName key.
    enum class EventName(val value: String) {
        CLICK_SEARCH_VIEW_TYPE_LIST("click_search_view_type_list"),
        CLICK_VIEW_TYPE_LIST("click_view_type_list"),
    }
}
