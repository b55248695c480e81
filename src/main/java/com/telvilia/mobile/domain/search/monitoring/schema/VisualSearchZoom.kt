/*
 * Builds the log record for a zoom click on the visual search page and exposes it through
 * SchemaModel. Builder gathers nullable fields, with image source and zoom direction given as
 * enums. Because the constructor is private, build() is how instances are made, and it turns those
 * enums into their lowercase strings. Every read of mandatory writes fixed event labels and the
 * captured fields into one shared mutable map, so repeated reads overwrite the same keys.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchZoom private constructor(
    private val clientSessionId: String?,
    private val visualSearchId: String?,
    private val imageSourceType: String?,
    private val boxIndex: Long?,
    private val zoomType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = SCHEMA_ID
    override val version: String = SCHEMA_VERSION
    // The same mandatoryFields map is mutated and returned on each read, and null fields are
    // stored as null entries rather than left out.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            set("domain", "visual_search")
            set("logCategory", "event")
            set("logType", "click")
            set("pageName", "visual_search_page")
            set("eventName", "visual_search_zoom")
            set("clientSessionId", clientSessionId)
            set("visualSearchId", visualSearchId)
            set("imageSourceType", imageSourceType)
            set("boxIndex", boxIndex)
            set("zoomType", zoomType)
        }

    data class Builder(
        private var clientSessionId: String? = null,
        private var visualSearchId: String? = null,
        private var imageSourceType: ImageSourceType? = null,
        private var boxIndex: Long? = null,
        private var zoomType: ZoomType? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
       
        fun setClientSessionId(clientSessionId: String?) = apply {
            this.clientSessionId = clientSessionId
        }

        fun setVisualSearchId(visualSearchId: String?) = apply {
            this.visualSearchId = visualSearchId
        }

        fun setImageSourceType(imageSourceType: ImageSourceType?) = apply {
            this.imageSourceType = imageSourceType
        }

        fun setBoxIndex(boxIndex: Long?) = apply {
            this.boxIndex = boxIndex
        }

        fun setZoomType(zoomType: ZoomType?) = apply {
            this.zoomType = zoomType
        }

        // Enums become their value strings here, so ZoomType.OUT gives "out" and a null enum stays
        // null. The same extra map instance is handed over, not a copy.
        fun build() = VisualSearchZoom(
            clientSessionId = clientSessionId,
            visualSearchId = visualSearchId,
            imageSourceType = imageSourceType?.value,
            boxIndex = boxIndex,
            zoomType = zoomType?.value,
            extra = extra
        )
    }

    enum class ImageSourceType(val value: String) { 
        CAMERA("camera"),
        GALLERY("gallery")
    }

    enum class ZoomType(val value: String) { 
        IN("in"),
        OUT("out")
    }

    companion object {
        private const val SCHEMA_ID = "20331"
        private const val SCHEMA_VERSION = "1"
    }
}
