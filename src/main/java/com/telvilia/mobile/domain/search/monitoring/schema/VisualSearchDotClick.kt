/*
 * Describes a visual search dot-click log event. Builder collects nullable field values, and
 * build() turns the image source enum into its string. The mandatory getter then writes the fixed
 * event labels and those values into one map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come from Builder.build(), and each instance gets its
 * own mandatoryFields map by default.
 */
class VisualSearchDotClick private constructor(
    private val clientSessionId: String?,
    private val imageSourceType: String?,
    private val visualSearchId: String?,
    private val boxIndex: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // The value string is what gets logged. build() stores null when no source type is set.
    enum class ImageSourceType(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
    }

    override val id: String
        get() = "19276"

    override val version: String
        get() = "3"

    // Each read writes into and returns the same map. Repeated reads overwrite the same keys, and
    // unset fields appear as entries with null values rather than being left out.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "visual_search")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_dot_click")
            put("clientSessionId", clientSessionId)
            put("imageSourceType", imageSourceType)
            put("visualSearchId", visualSearchId)
            put("boxIndex", boxIndex)
        }

    // Only boxIndex has a fluent setter. The other fields can be set only through the data class
    // constructor arguments.
    data class Builder(
        private var clientSessionId: String? = null,
        private var imageSourceType: ImageSourceType? = null,
        private var visualSearchId: String? = null,
        private var boxIndex: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun boxIndex(boxIndex: Long?): Builder {
            this.boxIndex = boxIndex
            return this
        }

        fun build(): VisualSearchDotClick {
            return VisualSearchDotClick(clientSessionId, imageSourceType?.value, visualSearchId, boxIndex, extra)
        }
    }

    companion object
}
