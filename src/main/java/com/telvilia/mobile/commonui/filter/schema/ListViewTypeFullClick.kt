/*
 * Builds the analytics event for a click on a list view type control and exposes it as a
 * SchemaModel. Callers fill a Builder and call build(), and the logger then reads getId,
 * getVersion, getMandatory and getExtra. getMandatory merges the fixed values from the companion
 * object with the fields set on the builder into one map. getExtra hands back the free-form map
 * that addExtra filled. The Builder passes its extra map straight to the event, so entries added
 * to the Builder after build() still show up in that event.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 리스트 view type 클릭 로깅
 */
class ListViewTypeFullClick private constructor(
    private val domainType: String?,
    private val q: String?,
    private val searchViewType: String?,
    private val searchId: String?,
    private val campaignId: String?,
    private val categoryId: String?,
    private val sectionName: String?,
    private val keywordType: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId() = ID
    override fun getVersion() = VERSION
    // Returns the live map, not a copy, so any change a caller makes stays in this object.
    override fun getExtra(): MutableMap<String, Any?> = extra
    // Rewrites every key into the same map on each call and returns that map. Repeated calls
    // therefore give the same instance, and a caller's edits to these keys are overwritten the
    // next time. A null field is stored as an entry with a null value, so its key is still
    // present.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = logCategory
        mandatory["logType"] = logType
        mandatory["pageName"] = pageName
        mandatory["eventName"] = eventName
        mandatory["domainType"] = domainType
        mandatory["q"] = q
        mandatory["searchViewType"] = searchViewType
        mandatory["searchId"] = searchId
        mandatory["campaignId"] = campaignId
        mandatory["categoryId"] = categoryId
        mandatory["sectionName"] = sectionName
        mandatory["keywordType"] = keywordType
        return mandatory
    }

    companion object {
        private val ID = "15184"
        private val VERSION = "1"
        private val domain: String = "list"
        private val logCategory: String = "event"
        private val logType: String = "click"
        private val pageName: String = "list"
        private val eventName: String = "click_search_view_type_grid"
    }

    // Every field defaults to null. campaignId, categoryId and sectionName have no setter, so they
    // can only be given as constructor arguments.
    class Builder(
        private var domainType: String? = null,
        private var q: String? = null,
        private var searchViewType: String? = null,
        private var searchId: String? = null,
        private var campaignId: String? = null,
        private var categoryId: String? = null,
        private var sectionName: String? = null,
        private var keywordType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // Each call creates a new event from the current values, but every event built from one
        // Builder shares its extra map.
        fun build()=
            ListViewTypeFullClick(
                domainType = domainType,
                q = q,
                searchViewType = searchViewType,
                searchId = searchId,
                campaignId = campaignId,
                categoryId = categoryId,
                sectionName = sectionName,
                keywordType = keywordType,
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
        fun setKeywordType(keywordType: String?) = apply {
            this.keywordType = keywordType
        }
        // The value must be non-null. Adding a key that is already present replaces its earlier
        // value.
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
        // Compares the eight fields and the extra map by value, the same set that hashCode folds,
        // so equal builders give equal hashes.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domainType != other.domainType) return false
            if (q != other.q) return false
            if (searchViewType != other.searchViewType) return false
            if (searchId != other.searchId) return false
            if (campaignId != other.campaignId) return false
            if (categoryId != other.categoryId) return false
            if (sectionName != other.sectionName) return false
            if (keywordType != other.keywordType) return false
            if (extra != other.extra) return false
            return true
        }

        // Folds each field into the result by multiplying by 31, with a null field counting as 0
        // and Int overflow wrapping. For example, if only q is set, the result is q.hashCode()
        // times 31 to the seventh power plus extra's hash.
        override fun hashCode(): Int {
            var result = domainType?.hashCode() ?: 0
            result = 31 * result + (q?.hashCode() ?: 0)
            result = 31 * result + (searchViewType?.hashCode() ?: 0)
            result = 31 * result + (searchId?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (categoryId?.hashCode() ?: 0)
            result = 31 * result + (sectionName?.hashCode() ?: 0)
            result = 31 * result + (keywordType?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domainType=$domainType, q=$q, searchViewType=$searchViewType, searchId=$searchId, campaignId=$campaignId, categoryId=$categoryId, sectionName=$sectionName, keywordType=$keywordType, extra=$extra)"
        }


    }

}
