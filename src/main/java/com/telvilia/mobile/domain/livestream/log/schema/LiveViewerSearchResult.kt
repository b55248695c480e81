/*
 * Describes the liveSearchResult log event as a SchemaModel; unlike the click schemas, its logType
 * is processing. Chained Builder setters collect page, source, keyword, result count and search
 * type, and build() passes them to the private constructor. The mandatory getter merges them with
 * the fixed strings into one map per instance.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveViewerSearchResult private constructor(
    private val pageName: String?,
    private val source: String?,
    private val sourceType: String?,
    private val feedsId: String?,
    private val searchKeyword: String?,
    private val searchResultCount: String?,
    private val searchType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String
        get() = "8002"

    /**
     * Each read writes eleven keys into the same map and returns it. searchResultCount is a
     * String, so a count travels as text: setSearchResultCount("12") stores "12", not the number
     * 12.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "processing"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "liveSearchResult"
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["feedsId"] = feedsId
            mandatoryFields["searchKeyword"] = searchKeyword
            mandatoryFields["searchResultCount"] = searchResultCount
            mandatoryFields["searchType"] = searchType

            return mandatoryFields
        }

    override val version: String
        get() = "1"

    /**
     * Four setters take a non-null String and cannot put null back, while setSource and
     * setSourceType accept null.
     */
    data class Builder(
        private var pageName: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var feedsId: String? = null,
        private var searchKeyword: String? = null,
        private var searchResultCount: String? = null,
        private var searchType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setSearchKeyword(searchKeyword: String) = apply { this.searchKeyword = searchKeyword }
        fun setSearchResultCount(searchResultCount: String) = apply { this.searchResultCount = searchResultCount }
        fun setSearchType(searchType: String) = apply { this.searchType = searchType }
        /**
         * Field values are copied at build time, so later setter calls do not change an instance
         * already built. The extra map, however, is handed over as the same object.
         */
        fun build() = LiveViewerSearchResult(
            pageName = pageName,
            source = source,
            sourceType = sourceType,
            feedsId = feedsId,
            searchKeyword = searchKeyword,
            searchResultCount = searchResultCount,
            searchType = searchType,
            extra = extra,
        )
    }

    companion object
}
