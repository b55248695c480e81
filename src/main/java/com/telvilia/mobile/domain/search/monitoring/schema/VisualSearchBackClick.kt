/*
 * Describes one back-click event on the visual search page as a SchemaModel log record. Callers
 * fill a Builder, and its build call passes the session id, the feed id and the extra map to the
 * private constructor. The instance then exposes the schema id and version, a mandatory map of
 * fixed event fields plus those two ids, and the extra map as given.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchBackClick private constructor(
    private val clientSessionId: String?,
    private val feedId: String?,
    /**
     * Additional customized fields that are not defined in schema.
     */
    private val extraParams: MutableMap<String, Any?>
) : SchemaModel {
    private val schemaId = "19277"
    private val schemaVersion = "2"

    /**
     * Additional customized fields that are not defined in schema.
     */
    override val extra: Map<String, Any?>
        get() {
            return extraParams
        }

    override val id: String
        get() {
            return schemaId
        }

    /**
     * withDefault makes getValue return null for an absent key instead of throwing; plain indexing
     * with get already yields null.
     */
    private val mandatoryParams = mutableMapOf<String, Any?>().withDefault { null }

    override val mandatory: Map<String, Any?>
        get() {
            // Every read rewrites all seven keys into this one map, so repeated reads return the
            // same object with the same content.
            mandatoryParams["domain"] = "visual_search"
            mandatoryParams["logCategory"] = "event"
            mandatoryParams["logType"] = "click"
            mandatoryParams["pageName"] = "visual_search_page"
            mandatoryParams["eventName"] = "visual_search_back_click"
            mandatoryParams["clientSessionId"] = clientSessionId
            mandatoryParams["feedId"] = feedId
            return mandatoryParams
        }

    override val version: String
        get() {
            return schemaVersion
        }

    data class Builder constructor(
        private var clientSessionId: String? = null,
        private var feedId: String? = null,
        /**
         * Additional customized fields that are not defined in schema.
         */
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The extra map is handed over by reference, so entries added to it after build also
        // appear in the built log's extra.
        fun build(): VisualSearchBackClick = VisualSearchBackClick(
        clientSessionId = clientSessionId,
        feedId = feedId,
        extra
        )

        // apply returns this builder, so setter calls can be chained before build.
        fun setFeedId(feedId: String?): Builder = apply {
            this.feedId = feedId
        }
    }
}
