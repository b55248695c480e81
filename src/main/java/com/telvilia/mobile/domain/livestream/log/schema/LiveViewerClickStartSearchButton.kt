/*
 * Describes the clickSearchEntrance log event as a SchemaModel whose Builder supplies only source,
 * sourceType and feedsId, all nullable.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveViewerClickStartSearchButton private constructor(
    private val source: String?,
    private val sourceType: String?,
    private val feedsId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String
        get() = "9286"

    /**
     * pageName and eventName are literals here, not fields, so every instance reports homeMainTab
     * and clickSearchEntrance whichever screen builds it.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "homeMainTab"
            mandatoryFields["eventName"] = "clickSearchEntrance"
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["feedsId"] = feedsId

            return mandatoryFields
        }

    override val version: String
        get() = "1"

    /**
     * Calling build() with no setters still yields an instance, and its source, sourceType and
     * feedsId keys then map to null.
     */
    data class Builder(
        private var source: String? = null,
        private var sourceType: String? = null,
        private var feedsId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun build() = LiveViewerClickStartSearchButton(
            source = source,
            sourceType = sourceType,
            feedsId = feedsId,
            extra = extra,
        )
    }

    companion object
}
