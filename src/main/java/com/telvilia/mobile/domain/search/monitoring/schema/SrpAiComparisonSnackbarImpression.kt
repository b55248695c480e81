/*
 * Models the event logged when the AI comparison snackbar is shown on the search results page, as
 * a SchemaModel with a fixed schema id and version. The event labels are fixed, and the search id
 * and query come from the Builder.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAiComparisonSnackbarImpression private constructor(
    private val searchId: String?,
    private val query: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = schemaId
    override val version: String = schemaVersion

    // The mandatory fields are written into the same map on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "srp_ai_comparison_snackbar_impression")
            put("searchId", searchId)
            put("q", query)
        }

    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        // With no setters, searchId and q come only from the Builder constructor arguments and are
        // null when omitted.
        fun build(): SrpAiComparisonSnackbarImpression = SrpAiComparisonSnackbarImpression(searchId, q, extra)
    }

    companion object {
        private const val schemaId: String = "19018"
        private const val schemaVersion: String = "1"
    }
}
