/*
 * Describes the clickSearchButton log event as a SchemaModel. Chained Builder setters collect six
 * optional values, and build() hands them to the private constructor. The mandatory getter
 * combines them with fixed domain, category, type and event-name strings.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveViewerClickSearchButton private constructor(
    private val pageName: String?,
    private val source: String?,
    private val sourceType: String?,
    private val feedsId: String?,
    private val method: String?,
    private val searchKeyword: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String
        get() = "6987"

    /**
     * Every read writes ten keys into the instance's one map and returns that map: four fixed
     * strings and six field values. A method or searchKeyword that was never set is stored as a
     * null value, not left out.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "clickSearchButton"
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["feedsId"] = feedsId
            mandatoryFields["method"] = method
            mandatoryFields["searchKeyword"] = searchKeyword

            return mandatoryFields
        }

    override val version: String
        get() = "1"

    /**
     * Only setPageName requires a non-null String. The other setters accept null, so they can
     * clear a value set earlier in the chain.
     */
    data class Builder(
        private var pageName: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var feedsId: String? = null,
        private var method: String? = null,
        private var searchKeyword: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun setMethod(method: String?) = apply { this.method = method }
        fun setSearchKeyword(searchKeyword: String?) = apply { this.searchKeyword = searchKeyword }
        fun build() = LiveViewerClickSearchButton(
            pageName = pageName,
            source = source,
            sourceType = sourceType,
            feedsId = feedsId,
            method = method,
            searchKeyword = searchKeyword,
            extra = extra,
        )
    }

    companion object
}
