/*
 * Describes a visual search try again click event as a SchemaModel, carrying the session id, feed
 * id, error type, image source and search id. The private constructor leaves Builder.build as the
 * only way to create one, and build turns the ImageSourceType enum into its lowercase string. A
 * logger can then read id and version, both fixed strings, the extra map as supplied, and
 * mandatory, which combines fixed routing keys with the captured values.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchTryAgainClick private constructor(
    private val clientSessionId: String?,
    private val feedId: String?,
    private val errorType: String?,
    private val imageSourceType: String?,
    private val visualSearchId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    private val schemaId: String = "19280"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val mandatory: Map<String, Any?>
        get() {
            // The map is reused and refilled on every read. A caller holding the returned map sees
            // it rewritten, but with the same contents, since every captured value is a val.
            mandatoryFields["domain"] = "visual_search"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "visual_search_page"
            mandatoryFields["eventName"] = "visual_search_try_again_click"
            mandatoryFields["clientSessionId"] = clientSessionId
            mandatoryFields["feedId"] = feedId
            // errorType is a free string copied as given, unlike imageSourceType, which can only
            // come from the two enum values.
            mandatoryFields["errorType"] = errorType
            mandatoryFields["imageSourceType"] = imageSourceType
            mandatoryFields["visualSearchId"] = visualSearchId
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
        private var feedId: String? = null,
        private var errorType: String? = null,
        private var imageSourceType: ImageSourceType? = null,
        private var visualSearchId: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): VisualSearchTryAgainClick {
            // Every builder value defaults to null, so build with nothing set still succeeds and
            // yields a map whose data keys all hold null.
            return VisualSearchTryAgainClick(
                clientSessionId = clientSessionId,
                feedId = feedId,
                errorType = errorType,
                imageSourceType = imageSourceType?.value,
                visualSearchId = visualSearchId,
                extra = extra,
            )
        }
    }

    companion object
}
