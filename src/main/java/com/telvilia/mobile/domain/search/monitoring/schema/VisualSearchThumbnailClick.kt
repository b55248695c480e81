/*
 * Describes a visual search thumbnail click event as a SchemaModel, built only through Builder
 * since the constructor is private. Builder holds the image source as an enum, and build converts
 * it to its string while passing the session id, search id, box index and extra through. The
 * mandatory getter then adds fixed domain, category, type, page and event keys to those values in
 * a map the instance owns.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchThumbnailClick private constructor(
    private val imageSourceType: String?,
    private val clientSessionId: String?,
    private val visualSearchId: String?,
    private val boxIndex: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    private val schemaId: String = "20226"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val mandatory: Map<String, Any?>
        get() {
            // Fills the instance's own map on each read and returns that same map; a null field
            // still appears as a key with a null value.
            mandatoryFields["domain"] = "visual_search"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "visual_search_page"
            mandatoryFields["eventName"] = "visual_search_thumbnail_click"
            mandatoryFields["imageSourceType"] = imageSourceType
            mandatoryFields["clientSessionId"] = clientSessionId
            mandatoryFields["visualSearchId"] = visualSearchId
            mandatoryFields["boxIndex"] = boxIndex
            return mandatoryFields
        }

    override val version: String
        get() = schemaVersion

    enum class ImageSourceType(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
    }

    data class Builder(
        private var imageSourceType: ImageSourceType? = null,
        private var clientSessionId: String? = null,
        private var visualSearchId: String? = null,
        private var boxIndex: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // apply returns this builder so calls chain; for example, Builder().setBoxIndex(2).build()
        // puts 2 under the boxIndex key, and passing null clears the value.
        fun setBoxIndex(boxIndex: Long?) = apply { this.boxIndex = boxIndex }

        fun build(): VisualSearchThumbnailClick {
            // A null imageSourceType becomes a null string, and GALLERY becomes "gallery".
            return VisualSearchThumbnailClick(
                imageSourceType = imageSourceType?.value,
                clientSessionId = clientSessionId,
                visualSearchId = visualSearchId,
                boxIndex = boxIndex,
                extra = extra,
            )
        }
    }

    companion object
}
