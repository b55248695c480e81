/*
 * Records a click on the album entry of the visual search page as a SchemaModel event carrying a
 * client session id.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchAlbumClick private constructor(
    private val clientSessionId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "19273"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "visual_search")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_album_click")
            put("clientSessionId", clientSessionId)
        }

    data class Builder(
        private var clientSessionId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // build passes the builder's own extra map, so the event and the builder share one map.
        fun build(): VisualSearchAlbumClick {
            return VisualSearchAlbumClick(
                clientSessionId = clientSessionId,
                extra = extra
            )
        }
    }

    // The empty companion lets extension members be declared on VisualSearchAlbumClick.Companion.
    companion object {}
}
