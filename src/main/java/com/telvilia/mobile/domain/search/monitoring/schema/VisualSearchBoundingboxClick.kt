/*
 * Describes one bounding-box click on the visual search page as a SchemaModel log record. The
 * Builder takes the session id, image source and visual search id only as constructor arguments.
 * Its build call converts the image source enum to its string before calling the private
 * constructor. The mandatory getter combines these values with fixed event fields in one map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchBoundingboxClick private constructor(
    private val clientSessionId: String?,
    private val imageSourceType: String?,
    private val visualSearchId: String?,
    /**
     * Additional customized fields that are not defined in schema.
     */
    private val extraParams: MutableMap<String, Any?>
) : SchemaModel {
    private val schemaId = "19289"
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
            // Eight keys are written into the same map on every read; a null field becomes a null
            // entry.
            mandatoryParams["domain"] = "visual_search"
            mandatoryParams["logCategory"] = "event"
            mandatoryParams["logType"] = "click"
            mandatoryParams["pageName"] = "visual_search_page"
            mandatoryParams["eventName"] = "visual_search_boundingbox_click"
            mandatoryParams["clientSessionId"] = clientSessionId
            mandatoryParams["imageSourceType"] = imageSourceType
            mandatoryParams["visualSearchId"] = visualSearchId
            return mandatoryParams
        }

    override val version: String
        get() {
            return schemaVersion
        }

    /**
     * There are no setter methods, so every value is set by naming it in this constructor.
     */
    data class Builder constructor(
        private var clientSessionId: String? = null,
        private var imageSourceType: ImageSourceType? = null,
        private var visualSearchId: String? = null,
        /**
         * Additional customized fields that are not defined in schema.
         */
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // A null imageSourceType stays null; CAMERA is sent as "camera".
        fun build(): VisualSearchBoundingboxClick = VisualSearchBoundingboxClick(
        clientSessionId = clientSessionId,
        imageSourceType = imageSourceType?.value,
        visualSearchId = visualSearchId,
        extra
        )
    }

    /**
     * Each constant carries the exact string written to the log.
     */
    enum class ImageSourceType(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
    }
}
