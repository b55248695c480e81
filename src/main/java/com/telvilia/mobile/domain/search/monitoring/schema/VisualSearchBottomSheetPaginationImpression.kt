/*
 * Describes one paginated impression of the visual search bottom sheet as a SchemaModel log
 * record. A Builder is created with an item count. Chained setters can then add the session,
 * visual search, feed and root feed ids, and build passes these plus the extra map to the private
 * constructor. Reading mandatory fills one map with fixed domain, category, type, page and event
 * names and the five builder values.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchBottomSheetPaginationImpression private constructor(
    private val clientSessionId: String?,
    private val visualSearchId: String?,
    private val feedId: String?,
    private val rootFeedId: String?,
    private val itemCount: Long?,
    /**
     * Additional customized fields that are not defined in schema.
     */
    private val extraParams: MutableMap<String, Any?>
) : SchemaModel {
    /**
     * The id and version getters below return these values unchanged.
     */
    private val schemaId = "19717"
    private val schemaVersion = "1"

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

    private val mandatoryParams = mutableMapOf<String, Any?>().withDefault { null }

    override val mandatory: Map<String, Any?>
        get() {
            // The ten keys are rewritten into the same map object on each read. Because the fields
            // are vals, the content never changes, and null fields remain as null entries.
            mandatoryParams["domain"] = "visual_search"
            mandatoryParams["logCategory"] = "impression"
            mandatoryParams["logType"] = "impression"
            mandatoryParams["pageName"] = "visual_search_page"
            mandatoryParams["eventName"] = "visual_search_bottom_sheet_pagination_impression"
            mandatoryParams["clientSessionId"] = clientSessionId
            mandatoryParams["visualSearchId"] = visualSearchId
            mandatoryParams["feedId"] = feedId
            mandatoryParams["rootFeedId"] = rootFeedId
            mandatoryParams["itemCount"] = itemCount
            return mandatoryParams
        }

    override val version: String
        get() {
            return schemaVersion
        }

    /**
     * As a data class, two builders with equal fields, the extra map included, compare equal.
     * itemCount has no default, so it must always be supplied.
     */
    data class Builder constructor(
        private var clientSessionId: String? = null,
        private var visualSearchId: String? = null,
        private var feedId: String? = null,
        private var rootFeedId: String? = null,
        private var itemCount: Long?,
        /**
         * Additional customized fields that are not defined in schema.
         */
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        /**
         * Not passed to the built log.
         */
        private var ignoredField: Boolean? = null
    ) {
        /**
         * Creates a builder with only the item count set.
         */
        constructor(itemCount: Long?) : this(itemCount = itemCount, ignoredField = null)

        // The extra map is passed by reference, so the builder and the built log share one map.
        fun build(): VisualSearchBottomSheetPaginationImpression = VisualSearchBottomSheetPaginationImpression(
        clientSessionId = clientSessionId,
        visualSearchId = visualSearchId,
        feedId = feedId,
        rootFeedId = rootFeedId,
        itemCount = itemCount,
        extra
        )

        // Each setter assigns one field and returns this builder via apply, e.g.
        // Builder(3L).setFeedId("f").setRootFeedId("r").build().
        fun setClientSessionId(clientSessionId: String?): Builder = apply {
            this.clientSessionId = clientSessionId
        }

        fun setFeedId(feedId: String?): Builder = apply {
            this.feedId = feedId
        }

        fun setRootFeedId(rootFeedId: String?): Builder = apply {
            this.rootFeedId = rootFeedId
        }

        fun setVisualSearchId(visualSearchId: String?): Builder = apply {
            this.visualSearchId = visualSearchId
        }
    }
}
