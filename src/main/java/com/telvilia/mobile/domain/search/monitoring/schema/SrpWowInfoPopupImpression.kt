/*
 * Represents an impression of the info popup on the search results page, tagged with a search id
 * and query. The Builder's nullable setters fill both values, build passes them with the extra map
 * to the private constructor, and mandatory combines them with five constant keys.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpWowInfoPopupImpression private constructor(
    private val searchId: String?,
    private val q: String?,

    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "11474"
    override val version: String = "1"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "srp_wow_info_popup_impression")
            put("searchId", searchId)
            put("q", q)
        }

    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setQ(q: String?) = apply { this.q = q }

        fun build(): SrpWowInfoPopupImpression {
            return SrpWowInfoPopupImpression(
                searchId = searchId,
                q = q,
                extra = extra
            )
        }
    }

    companion object {}
}
