/*
 * Describes one bottom sheet impression on the visual search page as a SchemaModel log record. A
 * Builder gathers the session id, feed id, item count, image source, visual search id and box
 * index. Its build call converts the image source enum to its string and hands everything to the
 * private constructor. The mandatory getter then merges these values with fixed domain, category,
 * type, page and event names in one reused map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchBottomSheetImpression private constructor(
    private val clientSessionId: String?,
    private val feedId: String?,
    private val itemCount: Long?,
    private val imageSourceType: String?,
    private val visualSearchId: String?,
    private val boxIndex: Long?,
    /**
     * Additional customized fields that are not defined in schema.
     */
    private val extraParams: MutableMap<String, Any?>
) : SchemaModel {
    private val schemaId = "19278"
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

    private val mandatoryParams = mutableMapOf<String, Any?>().withDefault { null }

    override val mandatory: Map<String, Any?>
        get() {
            // Each read overwrites the eleven keys in the same map; null fields are stored as null
            // entries, not left out.
            mandatoryParams["domain"] = "visual_search"
            mandatoryParams["logCategory"] = "impression"
            mandatoryParams["logType"] = "impression"
            mandatoryParams["pageName"] = "visual_search_page"
            mandatoryParams["eventName"] = "visual_search_bottom_sheet_impression"
            mandatoryParams["clientSessionId"] = clientSessionId
            mandatoryParams["feedId"] = feedId
            mandatoryParams["itemCount"] = itemCount
            mandatoryParams["imageSourceType"] = imageSourceType
            mandatoryParams["visualSearchId"] = visualSearchId
            mandatoryParams["boxIndex"] = boxIndex
            return mandatoryParams
        }

    override val version: String
        get() {
            return schemaVersion
        }

    /**
     * itemCount has no default, so each call to this constructor must pass it, even if only as
     * null.
     */
    data class Builder constructor(
        private var clientSessionId: String? = null,
        private var feedId: String? = null,
        private var itemCount: Long?,
        private var imageSourceType: ImageSourceType? = null,
        private var visualSearchId: String? = null,
        private var boxIndex: Long? = null,
        /**
         * Additional customized fields that are not defined in schema.
         */
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        /**
         * Not passed to the built log.
         */
        private var ignoredField: Boolean? = null
    ) {
        // imageSourceType?.value turns the enum into its lowercase string, e.g. GALLERY becomes
        // "gallery"; a null source stays null.
        fun build(): VisualSearchBottomSheetImpression = VisualSearchBottomSheetImpression(
        clientSessionId = clientSessionId,
        feedId = feedId,
        itemCount = itemCount,
        imageSourceType = imageSourceType?.value,
        visualSearchId = visualSearchId,
        boxIndex = boxIndex,
        extra
        )

        // apply returns this builder, so calls chain, e.g. setBoxIndex(2L).build().
        fun setBoxIndex(boxIndex: Long?): Builder = apply {
            this.boxIndex = boxIndex
        }
    }

    enum class ImageSourceType(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
    }
}
