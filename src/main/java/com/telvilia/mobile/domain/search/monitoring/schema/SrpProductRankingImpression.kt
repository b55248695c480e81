package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 152	SchemaId
 * @property searchId           Search Id           	                                string
 * @property q                  Search word	                                            string
 * @property rank               Ranking of impression	                                number
 * @property totalCount         Total number of products	                            number
 * @property channel            Referral Channel	                                    string
 * @property subChannel         Referral Channel in detail              	            string
 * @property sourceType         Referral Channel Type	                                string
 */
class SrpProductRankingImpression private constructor(
    private val searchId: String?,
    private val q: String?,
    private val rank: Long?,
    private val totalCount: Long?,
    private val recommendationCount: Long?,
    private val channel: String?,
    private val subChannel: String?,
    private val sourceType: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val version: String = "4"
    override val id: String = "152"
    // Each read refills the one shared map with the fixed keys and the current values, then
    // returns that same instance. Null values stay in the map as keys mapped to null.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "impression_ranking"
            mandatoryFields["domainType"] = "SRP"
            mandatoryFields["searchId"] = searchId
            mandatoryFields["q"] = q
            mandatoryFields["rank"] = rank
            mandatoryFields["totalCount"] = totalCount
            mandatoryFields["recommendationCount"] = recommendationCount
            mandatoryFields["channel"] = channel
            mandatoryFields["subChannel"] = subChannel
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }
    override val extra: Map<String, Any?>
        get() {
            return extraFields
        }

    companion object

    /**
     * Builder to build SrpProductRankingImpression
     *
     * @property searchId           Search Id           	                                string
     * @property q                  Search word	                                            string
     * @property rank               Ranking of impression	                                number
     * @property totalCount         Total number of products	                            number
     * @property channel            Referral Channel	                                    string
     * @property subChannel         Referral Channel in detail              	            string
     * @property sourceType         Referral Channel Type	                                string
     */
    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private var rank: Long? = null,
        private var totalCount: Long? = null,
        private var recommendationCount: Long? = null,
        private var channel: String? = null,
        private var subChannel: String? = null,
        private var sourceType: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // This lets callers pass searchId and totalCount by position, which the primary order
        // (searchId, q) would reject for a Long. Naming ignoredField forces delegation to the
        // primary constructor; with only the two named arguments the call would match this
        // constructor itself.
        constructor(searchId: String?, totalCount: Long?) : this(
            searchId = searchId,
            totalCount = totalCount,
            ignoredField = null,
        )

        // searchId and totalCount have no setters, so on a given builder they keep the values it
        // was created with.
        fun setQ(q: String?) = apply { this.q = q }

        fun setRank(rank: Long?) = apply { this.rank = rank }

        fun setChannel(channel: String?) = apply { this.channel = channel }

        fun setSubChannel(subChannel: String?) = apply { this.subChannel = subChannel }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        // recommendationCount has no setter and can be set only through the primary constructor;
        // otherwise it is logged as null. ignoredField is not passed on, so it never reaches the
        // model. extra is shared with the model, not copied.
        fun build() = SrpProductRankingImpression(
            searchId,
            q,
            rank,
            totalCount,
            recommendationCount,
            channel,
            subChannel,
            sourceType,
            extra,
        )
    }
}
