/*
 * Describes one impression event for a visual search selection as a SchemaModel, and a logger
 * reads id, version, mandatory and extra from it. Instances come only from Builder.build, since
 * the constructor is private. build turns the ImageSourceType enum into its string and passes
 * every other value through unchanged. The mandatory getter fills one map that the instance owns
 * with fixed routing keys plus the captured fields.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchSelectionOccludedImpression private constructor(
    private val clientSessionId: String?,
    private val visualSearchId: String?,
    private val imageSourceType: String?,
    private val boxIndex: Long?,
    private val autoZoom: Boolean?,
    private val boundingBoxCoordinate: String?,
    private val invisiblePercent: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // Returned by id; a fixed string that is the same for every instance of this event.
    private val schemaId: String = "20227"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val mandatory: Map<String, Any?>
        get() {
            // Each read rewrites the same map and returns that same object. Because all fields are
            // vals, repeated reads give equal contents. A null field is stored as an entry with a
            // null value rather than left out.
            mandatoryFields["domain"] = "visual_search"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "visual_search_page"
            mandatoryFields["eventName"] = "visual_search_selection_occluded_impression"
            mandatoryFields["clientSessionId"] = clientSessionId
            mandatoryFields["visualSearchId"] = visualSearchId
            mandatoryFields["imageSourceType"] = imageSourceType
            mandatoryFields["boxIndex"] = boxIndex
            mandatoryFields["autoZoom"] = autoZoom
            // The output key is bBoxCoordinate even though the field is boundingBoxCoordinate, so
            // consumers must read that key.
            mandatoryFields["bBoxCoordinate"] = boundingBoxCoordinate
            mandatoryFields["invisiblePercent"] = invisiblePercent
            return mandatoryFields
        }

    override val version: String
        get() = schemaVersion

    enum class ImageSourceType(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
    }

    data class Builder(
        private var clientSessionId: String? = null,
        private var visualSearchId: String? = null,
        private var imageSourceType: ImageSourceType? = null,
        private var boxIndex: Long? = null,
        private var autoZoom: Boolean?,
        private var bBoxCoordinate: String? = null,
        private var invisiblePercent: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun build(): VisualSearchSelectionOccludedImpression {
            // imageSourceType?.value maps CAMERA to "camera" and a null enum to null, and extra is
            // passed on as the same map.
            return VisualSearchSelectionOccludedImpression(
                clientSessionId = clientSessionId,
                visualSearchId = visualSearchId,
                imageSourceType = imageSourceType?.value,
                boxIndex = boxIndex,
                autoZoom = autoZoom,
                boundingBoxCoordinate = bBoxCoordinate,
                invisiblePercent = invisiblePercent,
                extra = extra,
            )
        }
    }

    companion object
}
