/*
 * Describes one follow-tab banner impression as a SchemaModel log record with schema id 5333,
 * version 3. Callers call the Builder's setters in any order and then build. The logger reads id,
 * version, extra and getMandatory. getMandatory joins five fixed keys, which mark a cmgLive
 * homeFollowTab followBannerImp impression, with the ten fields, each of which stays null unless
 * set.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class FollowTabBannerImpression private constructor(
        private val rank: String?,
        private val streamerUserIds: String?,
        private val sort: String?,
        private val isFollowStreamer: String?,
        private val liveType: String?,
        private val feedsId: String?,
        private val abTest: String?,
        private val subscribeNumber: String?,
        private val source: String?,
        private val sourceType: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id = "5333"

    override val version = "3"

    /**
     * Writes every key on each call and returns mandatoryMap itself, because apply yields its
     * receiver, so repeated calls give the same map object with the same values. Unset fields are
     * stored as null entries rather than left out.
     */
    override fun getMandatory() = mandatoryMap.apply {
        mandatoryMap["domain"] = "cmgLive"
        mandatoryMap["logCategory"] = "impression"
        mandatoryMap["logType"] = "impression"
        mandatoryMap["pageName"] = "homeFollowTab"
        mandatoryMap["eventName"] = "followBannerImp"
        mandatoryMap["rank"] = rank
        mandatoryMap["streamerUserIds"] = streamerUserIds
        mandatoryMap["sort"] = sort
        mandatoryMap["isFollowStreamer"] = isFollowStreamer
        mandatoryMap["liveType"] = liveType
        mandatoryMap["feedsId"] = feedsId
        mandatoryMap["abTest"] = abTest
        mandatoryMap["subscribeNumber"] = subscribeNumber
        mandatoryMap["source"] = source
        mandatoryMap["sourceType"] = sourceType
    }

    /**
     * As a data class, the Builder gets equals and copy over all its fields, and copy shares the
     * same extra map reference. subscribeNumber has no setter, so it can be given only through the
     * constructor or copy arguments.
     */
    data class Builder(
            private var rank: String? = null,
            private var streamerUserIds: String? = null,
            private var sort: String? = null,
            private var isFollowStreamer: String? = null,
            private var liveType: String? = null,
            private var feedsId: String? = null,
            private var abTest: String? = null,
            private var subscribeNumber: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun abTest(abTest: String) = apply { this.abTest = abTest }

        /**
         * Passes extra by reference, so the built record and this Builder share one map.
         * mandatoryMap keeps its default, so each record gets a fresh map.
         */
        fun build() = FollowTabBannerImpression(
                rank,
                streamerUserIds,
                sort,
                isFollowStreamer,
                liveType,
                feedsId,
                abTest,
                subscribeNumber,
                source,
                sourceType,
                extra)

        fun feedsId(feedsId: String) = apply { this.feedsId = feedsId }

        fun isFollowStreamer(isFollowStreamer: String) = apply { this.isFollowStreamer = isFollowStreamer }

        fun liveType(liveType: String) = apply { this.liveType = liveType }

        fun rank(rank: String) = apply { this.rank = rank }

        fun sort(sort: String) = apply { this.sort = sort }

        /**
         * Unlike the String-only setters, source and sourceType accept null, so a value set
         * earlier can be cleared again.
         */
        fun source(source: String?) = apply { this.source = source }

        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun streamerUserIds(streamerUserIds: String) = apply { this.streamerUserIds = streamerUserIds }
    }
}
