/*
 * Describes one impression event for the recent-keyword list on the search results page as a
 * SchemaModel log record. Callers fill a Builder through chained setters and call build, which
 * passes every held value to the private constructor. The instance exposes a fixed id and version
 * plus a mandatory map that merges five constant keys with the ten held values, writing nulls as
 * keys too.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from the nested Builder; the mandatoryMap
 * default is evaluated per call, giving each instance its own map.
 */
class SrpRecentKeywordImpression private constructor(
    private val searchHomeVersion: String?,
    private val categoryType: String?,
    private val areaType: String?,
    private val emptyList: Boolean?,
    private val numberItemsShown: Long?,
    private val entry: String?,
    private val isOnAc: Boolean?,
    private val recentKeywords: String?,
    private val isAACFilter: Boolean?,
    private val imageType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Fixed schema identifier and version, the same for every instance; both are strings, not
    // numbers.
    override val id: String = "2196"
    override val version: String = "5"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "search_recent_keyword")
            put("searchHomeVersion", searchHomeVersion)
            put("categoryType", categoryType)
            put("areaType", areaType)
            put("emptyList", emptyList)
            put("numberItemsShown", numberItemsShown)
            put("entry", entry)
            put("isOnAc", isOnAc)
            put("recentKeywords", recentKeywords)
            put("isAACFilter", isAACFilter)
            put("imageType", imageType)
        }

    // As a data class, copy duplicates the field values but the original and the copy share one
    // extra map.
    data class Builder(
        private var searchHomeVersion: String? = null,
        private var categoryType: String? = null,
        private var areaType: String? = null,
        private var emptyList: Boolean? = null,
        private var numberItemsShown: Long? = null,
        private var entry: String? = null,
        private var isOnAc: Boolean? = null,
        private var recentKeywords: String? = null,
        private var isAACFilter: Boolean? = null,
        private var imageType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // setSearchHomeVersion and setEntry take non-null strings, so those fields can be set but
        // not cleared through the builder.
        fun setSearchHomeVersion(searchHomeVersion: String) = apply { this.searchHomeVersion = searchHomeVersion }
        fun setCategoryType(categoryType: String?) = apply { this.categoryType = categoryType }
        fun setAreaType(areaType: String?) = apply { this.areaType = areaType }
        fun setEmptyList(emptyList: Boolean?) = apply { this.emptyList = emptyList }
        fun setEntry(entry: String) = apply { this.entry = entry }
        fun setRecentKeywords(recentKeywords: String?) = apply { this.recentKeywords = recentKeywords }
        fun setAacFilter(isAACFilter: Boolean?) = apply { this.isAACFilter = isAACFilter }
        fun setImageType(imageType: String?) = apply { this.imageType = imageType }

        fun build(): SrpRecentKeywordImpression {
            return SrpRecentKeywordImpression(
                searchHomeVersion = searchHomeVersion,
                categoryType = categoryType,
                areaType = areaType,
                emptyList = emptyList,
                numberItemsShown = numberItemsShown,
                entry = entry,
                isOnAc = isOnAc,
                recentKeywords = recentKeywords,
                isAACFilter = isAACFilter,
                imageType = imageType,
                extra = extra
            )
        }
    }

    companion object {}
}
