/*
 * Models an error impression on the visual search page, which carries four more values besides the
 * session id. The Builder collects them, with the image source given as an ImageSourceType enum.
 * build converts that enum to text, and the mandatory getter then writes all ten keys into one
 * reused map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchErrorImpression private constructor(
    private val clientSessionId: String?, private val feedId: String?,
    private val errorType: String?, private val imageSourceType: String?,
    private val visualSearchId: String?, override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "19279"
    override val version: String = "1"
    // Each read overwrites these ten keys in mandatoryMap and returns the same map instance. Any
    // field left unset in the Builder shows up here as a key with a null value, not as a missing
    // key.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "visual_search"
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = "visual_search_page"
            mandatoryMap["eventName"] = "visual_search_error_impression"
            mandatoryMap["clientSessionId"] = clientSessionId
            mandatoryMap["feedId"] = feedId
            mandatoryMap["errorType"] = errorType
            mandatoryMap["imageSourceType"] = imageSourceType
            mandatoryMap["visualSearchId"] = visualSearchId
            return mandatoryMap
        }

    // All fields default to null, and the extra map's getValue yields null for absent keys instead
    // of throwing.
    data class Builder(
        var clientSessionId: String? = null,
        var feedId: String? = null,
        var errorType: String? = null,
        var imageSourceType: ImageSourceType? = null,
        var visualSearchId: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // ImageSourceType is reduced to its string, so GALLERY becomes "gallery" and null stays
        // null. The other values pass through unchanged.
        fun build(): VisualSearchErrorImpression {
            return VisualSearchErrorImpression(
                clientSessionId = clientSessionId,
                feedId = feedId,
                errorType = errorType,
                imageSourceType = imageSourceType?.value,
                visualSearchId = visualSearchId,
                extra = extra
            )
        }
    }

    // Limits the image source to camera or gallery. value holds the text that is written under
    // imageSourceType.
    enum class ImageSourceType(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery")
    }

    companion object
}
