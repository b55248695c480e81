/*
 * Records one visual search object detection run as an impression log with a fixed schema id and
 * version two. Box coordinates, post-processed coordinates and confidence scores travel as already
 * formatted strings. They sit alongside latency, success and model-presence flags, error text,
 * image source, search id and model file name. The nested Builder gathers them, and build passes
 * them with the extra map to the private constructor, turning ImageSourceType into its string.
 * Each read of mandatory writes the fixed fields and all eleven values into one map held by the
 * instance.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchObjectDetectionImpression private constructor(
        private val clientSessionId: String?,
        private val latencyInMilliseconds: Long?,
        private val bBoxCoordinates: String?,
        private val postProcessedCoordinates: String?,
        private val bBoxConfidentScores: String?,
        private val isModelExist: Boolean?,
        private val isSuccess: Boolean?,
        private val errorMessage: String?,
        private val imageSourceType: String?,
        private val visualSearchId: String?,
        private val modelFilename: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = schemaId
    override val version: String
        get() = schemaVersion
    private val schemaId = "19275"
    private val schemaVersion = "2"

    // Fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            // The constructor values are private vals that never change, so repeated reads write
            // equal entries; null values are stored as entries set to null.
            put("domain", "visual_search")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_object_detection_impression")
            put("clientSessionId", clientSessionId)
            put("latencyInMilliseconds", latencyInMilliseconds)
            put("bBoxCoordinates", bBoxCoordinates)
            put("postProcessedCoordinates", postProcessedCoordinates)
            put("bBoxConfidentScores", bBoxConfidentScores)
            put("isModelExist", isModelExist)
            put("isSuccess", isSuccess)
            put("errorMessage", errorMessage)
            put("imageSourceType", imageSourceType)
            put("visualSearchId", visualSearchId)
            put("modelFilename", modelFilename)
        }


    // build stores CAMERA as "camera" and GALLERY as "gallery"; with no source chosen the entry is
    // null.
    enum class ImageSourceType(val value: String) {
            CAMERA("camera"),
            GALLERY("gallery"),
    }

    // latencyInMilliseconds and isSuccess have no defaults, so both must be supplied, possibly as
    // null, when the Builder is created; the rest start null.
    data class Builder(
            private var clientSessionId: String? = null,
            private var latencyInMilliseconds: Long?,
            private var bBoxCoordinates: String? = null,
            private var postProcessedCoordinates: String? = null,
            private var bBoxConfidentScores: String? = null,
            private var isModelExist: Boolean? = null,
            private var isSuccess: Boolean?,
            private var errorMessage: String? = null,
            private var imageSourceType: ImageSourceType? = null,
            private var visualSearchId: String? = null,
            private var modelFilename: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null,
    ) {
        // Argument order must match the private constructor exactly, because several neighbouring
        // parameters share a type. Swapping bBoxCoordinates and postProcessedCoordinates would
        // still compile but send each under the other's key.
        fun build(): VisualSearchObjectDetectionImpression {
            return VisualSearchObjectDetectionImpression(
                    clientSessionId,
                    latencyInMilliseconds,
                    bBoxCoordinates,
                    postProcessedCoordinates,
                    bBoxConfidentScores,
                    isModelExist,
                    isSuccess,
                    errorMessage,
                    imageSourceType?.value,
                    visualSearchId,
                    modelFilename,
                    extra
            )
        }

        // Returns the builder itself so calls chain, for example
        // setBBoxConfidentScores(s).setPostProcessedCoordinates(p).build().
        fun setBBoxConfidentScores(bBoxConfidentScores: String?): Builder {
            this.bBoxConfidentScores = bBoxConfidentScores
            return this
        }

        fun setPostProcessedCoordinates(postProcessedCoordinates: String?): Builder {
            this.postProcessedCoordinates = postProcessedCoordinates
            return this
        }
    }

    companion object
}
