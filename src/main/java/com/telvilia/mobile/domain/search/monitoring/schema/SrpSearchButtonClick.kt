/*
 * Models the search-button click event on the search results page as a SchemaModel log record. A
 * Builder gathers the query, channel, hint flag, clicked area and free-form extras, and build
 * hands them to the private constructor. Reading mandatory then fills a map with five constant
 * keys and the four collected values, nulls included.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpSearchButtonClick private constructor(
    private val q: String?,
    private val channel: String?,
    private val isFromRecoHintKeyword: Boolean?,
    private val searchClickedArea: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "120"
    override val version: String = "4"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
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
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // setQ and setSearchClickedArea take non-null strings, so those two fields can be set but
        // not cleared through the builder.
        fun setQ(q: String) = apply { this.q = q }
        fun setChannel(channel: String?) = apply { this.channel = channel }
        fun setFromRecoHintKeyword(isFromRecoHintKeyword: Boolean?) = apply {
            this.isFromRecoHintKeyword = isFromRecoHintKeyword
        }
        fun setSearchClickedArea(searchClickedArea: String) = apply {
            this.searchClickedArea = searchClickedArea
        }

        // A repeated key replaces the earlier value; because build passes this same map to the
        // event, entries added after build also appear in events already built.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        fun build(): SrpSearchButtonClick {
            return SrpSearchButtonClick(
                q = q,
                channel = channel,
                isFromRecoHintKeyword = isFromRecoHintKeyword,
                searchClickedArea = searchClickedArea,
                extra = extra
            )
        }
    }

    companion object {}
}
