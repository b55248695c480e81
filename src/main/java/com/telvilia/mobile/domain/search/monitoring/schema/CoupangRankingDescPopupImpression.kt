/*
 * Records that a ranking description popup was shown, as a SchemaModel impression event. Its only
 * variable value is searchId, and every other mandatory entry is a constant rewritten on each
 * read.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CoupangRankingDescPopupImpression private constructor(
        private val searchId: String?,
        private val extraFields: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
) : SchemaModel {

    override val extra: Map<String, Any?>
        get() = extraFields

    override val id: String = "12538"

    override val version: String = "1"

    // Writes the fixed and collected values into the backing map on every read.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "SRP"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "coupang_ranking_desc_popup_impression"
            // If the builder never set searchId, the key is still present with a null value.
            mandatoryFields["searchId"] = searchId
            return mandatoryFields
        }

    data class Builder(
            private var searchId: String? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
    ) {

        // For example, Builder().setSearchId("s1").build().mandatory["searchId"] is "s1", and
        // calling it again before build replaces the id.
        fun setSearchId(id: String?) = apply {
            this.searchId = id
        }

        // Passes the builder's own extra map, so every instance this builder makes shares it.
        fun build() = CoupangRankingDescPopupImpression(searchId, extra)

    }
}
