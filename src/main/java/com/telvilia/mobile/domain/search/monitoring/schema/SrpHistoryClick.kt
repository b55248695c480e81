/*
 * Describes a click on a recent search keyword as a log event with schema id 115, version 7. A
 * Builder collects the optional fields, all null until set, and build() passes them with its extra
 * map to the private constructor. Reading mandatory then writes five fixed keys and eleven field
 * values into one map held by the instance and returns that same map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

//검색 기록 버튼 클릭 log
class SrpHistoryClick private constructor(
    private val query: String?,
    private val filterValue: String?,
    private val filterType: String?,
    private val searchHomeVersion: String?,
    private val pos: Long?,
    private val categoryType: String?,
    private val areaType: String?,
    private val entry: String?,
    private val requestId: String?,
    private val isAACFilterClick: Boolean?,
    private val imageType: String?,

    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id = "115"
    override val version = "7"

    // The fixed fields are written into the same map on every read.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            // Because put replaces existing values, repeated reads leave the same sixteen entries;
            // any other keys a caller adds to the returned map stay there between reads.
            put("domain", "srp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "srp")
            put("eventName", "click_search_recent_keyword")
            // The query is stored under the short key q rather than query.
            put("q", query)
            put("filterValue", filterValue)
            put("filterType", filterType)
            put("searchHomeVersion", searchHomeVersion)
            put("pos", pos)
            put("categoryType", categoryType)
            put("areaType", areaType)
            put("entry", entry)
            put("requestId", requestId)
            put("isAACFilterClick", isAACFilterClick)
            put("imageType", imageType)
        }

    // As a data class, the Builder gets equals, hashCode and copy over all twelve properties, and
    // copy shares the same extra map reference.
    data class Builder(
        private var q: String? = null,
        private var filterValue: String? = null,
        private var filterType: String? = null,
        private var searchHomeVersion: String? = null,
        private var pos: Long? = null,
        private var categoryType: String? = null,
        private var areaType: String? = null,
        private var entry: String? = null,
        private var requestId: String? = null,
        private var isAACFilterClick: Boolean? = null,
        private var imageType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
        ) {

        fun setQuery(query: String?) = apply { this.q = query }
        fun setFilterValue(filterValue: String?) = apply { this.filterValue = filterValue}
        fun setFilterType(filterType: String?) = apply { this.filterType = filterType }
        fun setSearchHomeVersion(searchHomeVersion: String?) = apply { this.searchHomeVersion = searchHomeVersion }
        fun setPos(pos: Long?) = apply { this.pos = pos }
        fun setCategoryType(categoryType: String?) = apply { this.categoryType = categoryType }
        fun setAreaType(areaType: String?) = apply { this.areaType = areaType }
        // Unlike the other setters, this one takes a non-null String, so entry can be null only by
        // never setting it.
        fun setEntry(entry: String) = apply { this.entry = entry }
        fun setRequestId(requestId: String?) = apply { this.requestId = requestId }
        fun setAacFilterClick(isAACFilterClick: Boolean?) = apply { this.isAACFilterClick = isAACFilterClick }
        fun setImageType(imageType: String?) = apply { this.imageType = imageType }
        // Values must be non-null, and a repeated key overwrites the earlier value.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
        // The builder's own extra map is passed in, so entries put after build also show up in the
        // built object's extra.
        fun build() = SrpHistoryClick(q, filterValue, filterType, searchHomeVersion, pos, categoryType, areaType, entry, requestId, isAACFilterClick, imageType, extra)
    }
}
