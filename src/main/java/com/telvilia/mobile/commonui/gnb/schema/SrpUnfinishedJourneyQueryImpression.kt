/*
 * Describes the SRP impression log for a query shown in an unfinished-journey or recent-query
 * list. The Builder takes the event name and view area as enums and the query as a string, and
 * build stores the enums' string values in an immutable SchemaModel. Reading mandatory writes
 * fixed srp and impression values plus those three fields into one reused map.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @param eventName
 *     SRP_UNFINISHED_JOURNEY_QUERY, RECENT_QUERY
 * @param query
 *     검색 keyword
 * @param viewArea
 *     GW, SearchHome, RecentKeyword
 */
class SrpUnfinishedJourneyQueryImpression private constructor(
        private val eventName: String?,
        private val query: String?,
        private val viewArea: String?,
        private val extra: Map<String, @JvmSuppressWildcards Any?>
) : SchemaModel{

    private val mandatory = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }

    private val schemaId = "8976"
    private val schemaVersion = "2"

    /**
     * Only these two event names can be logged; build passes the lowercase value, e.g.
     * IMPRESSION_SRP_RECENT_QUERY becomes "impression_srp_recent_query".
     */
    enum class EventName(val value: String) {
        IMPRESSION_SRP_UNFINISHED_JOURNEY_QUERY("impression_srp_unfinished_journey_query"),
        IMPRESSION_SRP_RECENT_QUERY("impression_srp_recent_query"),
    }
    /**
     * The values keep their mixed case, so SEARCHHOME is logged as "SearchHome".
     */
    enum class ViewArea(val value: String) {
        GW("GW"),
        SEARCHHOME("SearchHome"),
        RECENTKEYWORD("RecentKeyword"),
    }

    override fun getId(): String  {
        return schemaId
    }

    override fun getVersion(): String  {
        return schemaVersion
    }

    override fun getExtra(): Map<String, @JvmSuppressWildcards Any?>  {
        return extra
    }

    /**
     * Each call rewrites the same seven keys in the shared map and returns that map; domain and
     * pageName are always "srp", and logCategory and logType are always "impression".
     */
    override fun getMandatory(): Map<String, @JvmSuppressWildcards Any?> {
        return mandatory.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", eventName)
            put("q", query)
            put("viewArea", viewArea)
        }
    }

    @Suppress("UnusedPrivateMember", "UnusedParameter")
    data class Builder(
            private var eventName: EventName?,
            private var q: String?,
            private var viewArea: ViewArea?,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) },
            private var ignoredField: Boolean? = null
    ) {
        fun build(): SrpUnfinishedJourneyQueryImpression  = SrpUnfinishedJourneyQueryImpression(
            eventName?.value,
            q,
            viewArea?.value,
            extra
            )

        // Supplies a new empty extra map; this Builder has no putExtra, so extra stays empty
        // unless a map is given to the primary constructor.
        constructor(
            eventName: EventName?,
            query: String?,
            viewArea: ViewArea?
        ) : this(
            eventName,
            query,
            viewArea,
            mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }
        )

    }

    companion object {
        private fun ignoreKey(key: String): Any? = null
    }
}
