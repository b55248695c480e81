/*
 * Describes a search-list click event as a SchemaModel, with schema id 120 at version 4. Values
 * arrive only through Builder, and build passes the four fields and the builder's extra map to the
 * private constructor. Reading mandatory refills one linked map held by the instance with fixed
 * keys plus the query, channel, hint-keyword flag and clicked area.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class UnfinishedIntentQuerySearchButtonClick private constructor(
    private val q: String?,
    private val channel: String?,
    private val isFromRecoHintKeyword: Boolean?,
    private val searchClickedArea: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = linkedMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "120"

    override val version: String = "4"

    // Keys follow put order because the map is linked. Repeated reads reuse and overwrite this one
    // map rather than creating a new one.
    override val mandatory: Map<String, Any?> get() = mandatoryMap.apply {
        put("domain", "srp")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "srp")
        put("eventName", "click_search_list")
        put("q", q)
        put("channel", channel)
        put("isFromRecoHintKeyword", isFromRecoHintKeyword)
        put("searchClickedArea", searchClickedArea)
    }

    data class Builder(
        private var q: String? = null,
        private var channel: String? = null,
        private var isFromRecoHintKeyword: Boolean? = null,
        private var searchClickedArea: String? = null,
        private val extra: MutableMap<String, Any?> = linkedMapOf<String, Any?>().withDefault { null }
    ) {
        // Like the other builders, this hands over its own extra map rather than a copy.
        fun build() = UnfinishedIntentQuerySearchButtonClick(q, channel, isFromRecoHintKeyword, searchClickedArea, extra)

        fun setChannel(channel: String?) = this.apply { this.channel = channel }

        fun setIsFromRecoHintKeyword(isFromRecoHintKeyword: Boolean?) = this.apply { this.isFromRecoHintKeyword = isFromRecoHintKeyword }

        // Accepts only a non-null value, so this setter cannot reset q to null, though q stays
        // null if it is never set. setSearchClickedArea behaves the same way.
        fun setQ(q: String) = this.apply { this.q = q }

        fun setSearchClickedArea(searchClickedArea: String) = this.apply { this.searchClickedArea = searchClickedArea }
    }

    companion object
}
