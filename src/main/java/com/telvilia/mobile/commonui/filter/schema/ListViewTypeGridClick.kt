/*
 * Builds the grid view type click event as a SchemaModel. The event name is not fixed: it comes
 * from the EventName enum passed to the Builder and is stored as its string value. The Builder's
 * setters add brand, source, query category and two flags on top of the search context. build()
 * copies these values into the event, and getMandatory merges them with the companion constants
 * into one map. The Builder's extra map is passed by reference to every event it builds.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 리스트 view type(Grid) 클릭 로깅
 */
class ListViewTypeGridClick private constructor(
        private val eventName: String?,
        private val domainType: String?,
        private val q: String?,
        private val searchViewType: String?,
        private val searchId: String?,
        private val campaignId: String?,
        private val categoryId: String?,
        private val sectionName: String?,
        private val keywordType: String?,
        private val brandId: Long?,
        private val sourceType: String?,
        private val isFarfetch: Boolean?,
        private val isRlux: Boolean?,
        private val queryCategory: String?,
        private val extra: MutableMap<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) : SchemaModel {
    override fun getId() = ID
    override fun getVersion() = VERSION
    override fun getExtra(): MutableMap<String, Any?> = extra
    // Writes all eighteen keys into the same map on each call and returns that map. Null fields
    // are stored as keys with null values.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = logCategory
        mandatory["logType"] = logType
        mandatory["pageName"] = pageName
        // Holds the enum's string value, or null when the Builder was given a null EventName.
        mandatory["eventName"] = eventName
        mandatory["domainType"] = domainType
        mandatory["q"] = q
        mandatory["searchViewType"] = searchViewType
        mandatory["searchId"] = searchId
        mandatory["campaignId"] = campaignId
        mandatory["categoryId"] = categoryId
        mandatory["sectionName"] = sectionName
        mandatory["keywordType"] = keywordType
        // brandId stays a Long here, because the map's value type is Any? and no conversion takes
        // place.
        mandatory["brandId"] = brandId
        mandatory["sourceType"] = sourceType
        mandatory["isFarfetch"] = isFarfetch
        mandatory["isRlux"] = isRlux
        mandatory["queryCategory"] = queryCategory
        return mandatory
    }

    // There is no eventName constant here, since each event takes its name from its Builder.
    companion object {
        private val ID = "74"
        private val VERSION = "6"
        private val domain: String = "list"
        private val logCategory: String = "event"
        private val logType: String = "click"
        private val pageName: String = "list"
    }

    // Both names share this schema's id and version. value is the string that is written into the
    // log.
    enum class EventName(val value: String) {
        CLICK_SEARCH_VIEW_TYPE_GRID("click_search_view_type_grid"),
        CLICK_VIEW_TYPE_GRID("click_view_type_grid")
    }
    // eventName has no default, so it must always be passed, even if it is null. campaignId has no
    // setter, so it can only come from the constructor.
    class Builder(
        private var eventName: EventName?,
        private var domainType: String? = null,
        private var q: String? = null,
        private var searchViewType: String? = null,
        private var searchId: String? = null,
        private var campaignId: String? = null,
        private var categoryId: String? = null,
        private var sectionName: String? = null,
        private var keywordType: String? = null,
        private var brandId: Long? = null,
        private var sourceType: String? = null,
        private var isFarfetch: Boolean? = null,
        private var isRlux: Boolean? = null,
        private var queryCategory: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // ?.value turns a null enum into a null name instead of throwing an exception.
        fun build()=
            ListViewTypeGridClick(
                eventName =eventName?.value,
                domainType = domainType,
                q = q,
                searchViewType = searchViewType,
                searchId = searchId,
                campaignId = campaignId,
                categoryId = categoryId,
                sectionName = sectionName,
                keywordType = keywordType,
                brandId = brandId,
                sourceType = sourceType,
                isFarfetch = isFarfetch,
                isRlux = isRlux,
                queryCategory = queryCategory,
                extra = extra
            )
        fun setDomainType(domainType: String?) = apply {
            this.domainType = domainType
        }
        fun setQ(q: String?) = apply {
            this.q = q
        }
        fun setSearchViewType(searchViewType: String?) = apply {
            this.searchViewType = searchViewType
        }
        fun setSearchId(searchId: String?) = apply {
            this.searchId = searchId
        }
        fun setCategoryId(categoryId: String?) = apply {
            this.categoryId = categoryId
        }
        fun setSectionName(keywordType: String?) = apply {
            this.keywordType = keywordType
        }
        fun setBrandId(brandId: Long?) = apply {
            this.brandId = brandId
        }
        fun setSourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }
        fun setFarfetch(isFarfetch: Boolean?) = apply {
            this.isFarfetch = isFarfetch
        }

        fun setRlux(isRlux: Boolean?) = apply {
            this.isRlux = isRlux
        }

        fun setQueryCategory(queryCategory: String?) = apply {
            this.queryCategory = queryCategory
        }

        // The value must be non-null. The entry goes into the same map that events already built
        // from this Builder hold.
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
        // Compares every constructor property, ignoredField included, which is the same set that
        // hashCode folds.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (eventName != other.eventName) return false
            if (domainType != other.domainType) return false
            if (q != other.q) return false
            if (searchViewType != other.searchViewType) return false
            if (searchId != other.searchId) return false
            if (campaignId != other.campaignId) return false
            if (categoryId != other.categoryId) return false
            if (sectionName != other.sectionName) return false
            if (keywordType != other.keywordType) return false
            if (brandId != other.brandId) return false
            if (sourceType != other.sourceType) return false
            if (isFarfetch != other.isFarfetch) return false
            if (isRlux != other.isRlux) return false
            if (queryCategory != other.queryCategory) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false
            return true
        }

        // Uses the same multiply-by-31 fold as the other builders, with a null field counting as
        // 0.
        override fun hashCode(): Int {
            var result = eventName?.hashCode() ?: 0
            result = 31 * result + (domainType?.hashCode() ?: 0)
            result = 31 * result + (q?.hashCode() ?: 0)
            result = 31 * result + (searchViewType?.hashCode() ?: 0)
            result = 31 * result + (searchId?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (categoryId?.hashCode() ?: 0)
            result = 31 * result + (sectionName?.hashCode() ?: 0)
            result = 31 * result + (keywordType?.hashCode() ?: 0)
            // Long.hashCode() already returns an Int, so toInt() leaves the value unchanged.
            result = 31 * result + (brandId?.hashCode() ?: 0).toInt()
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + (isFarfetch?.hashCode() ?: 0)
            result = 31 * result + (isRlux?.hashCode() ?: 0)
            result = 31 * result + (queryCategory?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(eventName=$eventName, domainType=$domainType, q=$q, searchViewType=$searchViewType, searchId=$searchId, campaignId=$campaignId, categoryId=$categoryId, sectionName=$sectionName, keywordType=$keywordType, brandId=$brandId, sourceType=$sourceType, isFarfetch=$isFarfetch, isRlux=$isRlux, queryCategory=$queryCategory, extra=$extra, ignoredField=$ignoredField)"
        }
    }

}
