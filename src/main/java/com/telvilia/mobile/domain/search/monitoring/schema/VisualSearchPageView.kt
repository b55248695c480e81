/*
 * Records a view of the visual search page as a log with a fixed schema id and version, carrying a
 * source type and a client session id. The nested Builder takes both through chained setters. Its
 * build hands them with the extra map to the private constructor. Each read of mandatory writes
 * the fixed fields and the two values into one map held by the instance.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchPageView private constructor(
        private val sourceType: String?,
        private val clientSessionId: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = schemaId
    override val version: String
        get() = schemaVersion
    private val schemaId = "19263"
    private val schemaVersion = "1"

    // Fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "visual_search")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_page_view")
            // sourceType is a plain string here rather than an enum, so whatever the caller set is
            // logged unchanged, and null if it was never set.
            put("sourceType", sourceType)
            put("clientSessionId", clientSessionId)
        }


    data class Builder(
            private var sourceType: String? = null,
            private var clientSessionId: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun build(): VisualSearchPageView {
            return VisualSearchPageView(
                    sourceType,
                    clientSessionId,
                    extra
            )
        }

        // Each setter returns the same builder, so setSourceType(s).setClientSessionId(c).build()
        // fills both fields in one chain.
        fun setClientSessionId(clientSessionId: String?): Builder {
            this.clientSessionId = clientSessionId
            return this
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }
    }

    companion object
}
