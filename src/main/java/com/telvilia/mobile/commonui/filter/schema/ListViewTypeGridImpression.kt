/*
 * Builds the impression event that is logged when the grid view type is shown, exposed as a
 * SchemaModel with a fixed id, version and event name. A Builder collects the category, section,
 * search id and two flags. build() copies these values into the event, and getMandatory merges
 * them with the companion constants into one map that is reused on every call.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 리스트 view type(Grid) 노출 로깅
 */
class ListViewTypeGridImpression private constructor(
    private val categoryId: String?,
    private val sectionName: String?,
    private val searchId: String?,
    private val isFarfetch: Boolean?,
    private val isRlux: Boolean?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId() = ID
    override fun getVersion() = VERSION

    override fun getExtra(): MutableMap<String, Any?> = extra
    // Rewrites ten keys into the same map on every call. For this event, logCategory and logType
    // are both impression.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = logCategory
        mandatory["logType"] = logType
        mandatory["pageName"] = pageName
        mandatory["eventName"] = eventName
        mandatory["categoryId"] = categoryId
        mandatory["sectionName"] = sectionName
        mandatory["searchId"] = searchId
        mandatory["isFarfetch"] = isFarfetch
        mandatory["isRlux"] = isRlux
        return mandatory
    }

    companion object {
        private val ID = "19455"
        private val VERSION = "2"
        private val domain: String = "list"
        private val logCategory: String = "impression"
        private val logType: String = "impression"
        private val pageName: String = "list"
        private val eventName: String = "impression_view_type_grid"
    }

    // sectionName has no setter, so it can only come from the constructor. This Builder offers no
    // addExtra, so extra holds only the entries of the map it was given.
    class Builder(
        private var categoryId: String? = null,
        private var sectionName: String? = null,
        private var searchId: String? = null,
        private var isFarfetch: Boolean? = null,
        private var isRlux: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each call makes a new event, and all of them share this Builder's extra map.
        fun build()=
            ListViewTypeGridImpression(
                categoryId = categoryId,
                sectionName = sectionName,
                searchId = searchId,
                isFarfetch = isFarfetch,
                isRlux = isRlux,
                extra = extra
            )
        fun setCategoryId(categoryId: String?) = apply {
            this.categoryId = categoryId
        }
        fun setSearchId(searchId: String?) = apply {
            this.searchId = searchId
        }
        fun setFarfetch(isFarfetch: Boolean?) = apply {
            this.isFarfetch = isFarfetch
        }

        fun setRlux(isRlux: Boolean?) = apply {
            this.isRlux = isRlux
        }

        // Compares the five fields and extra by value, the same set that hashCode folds.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (categoryId != other.categoryId) return false
            if (sectionName != other.sectionName) return false
            if (searchId != other.searchId) return false
            if (isFarfetch != other.isFarfetch) return false
            if (isRlux != other.isRlux) return false
            if (extra != other.extra) return false
            return true
        }

        // When every field is null, the result is just extra's hash, because each null adds 0 and
        // 31 times 0 stays 0.
        override fun hashCode(): Int {
            var result = categoryId?.hashCode() ?: 0
            result = 31 * result + (sectionName?.hashCode() ?: 0)
            result = 31 * result + (searchId?.hashCode() ?: 0)
            result = 31 * result + (isFarfetch?.hashCode() ?: 0)
            result = 31 * result + (isRlux?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(categoryId=$categoryId, sectionName=$sectionName, searchId=$searchId, isFarfetch=$isFarfetch, isRlux=$isRlux, extra=$extra)"
        }

    }

}
