/*
 * Describes one homeStreamerClick event on the homeMainTab page as a SchemaModel. A Builder
 * collects the optional fields through chained setters, build() hands them to the private
 * constructor, and the logger side reads getId(), getVersion() and getMandatory(). getMandatory()
 * writes five fixed labels plus every field into one map kept on the instance. The same keys are
 * sent whether a field was set or not, and unset fields go in as null.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only reachable through Builder.build(), which passes its extra map by reference, so every
 * instance built from one Builder shares that map.
 */
class LiveHomeMainTabStreamerClick private constructor(
    private val rank: String?,
    private val liveBatchId: String?,
    private val streamerUserId: String?,
    private val isFollowStreamer: Long?,
    private val liveType: Long?,
    private val feedsId: String?,
    private val abTest: String?,
    private val subscribeNumber: String?,
    private val likeNumber: String?,
    private val viewerNumber: String?,
    private val discountRate: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: MutableMap<String, Any>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId = "5387"
    private val schemaVersion = "2"

    override fun getId(): String = schemaId

    /**
     * Fills and returns the same mandatoryFields map on every call rather than a new one. Repeated
     * calls overwrite the same keys with the current values, and anything a caller added to the
     * returned map stays in it.
     */
    override fun getMandatory(): MutableMap<String, Any?> = mandatoryFields.apply {
        put("domain", "cmgLive")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "homeMainTab")
        put("eventName", "homeStreamerClick")
        put("rank", rank)
        put("liveBatchId", liveBatchId)
        put("streamerUserId", streamerUserId)
        put("isFollowStreamer", isFollowStreamer)
        put("liveType", liveType)
        put("feedsId", feedsId)
        put("abTest", abTest)
        put("subscribeNumber", subscribeNumber)
        put("likeNumber", likeNumber)
        put("viewerNumber", viewerNumber)
        put("discountRate", discountRate)
        put("source", source)
        put("sourceType", sourceType)
    }

    override fun getVersion(): String = schemaVersion

    /**
     * As a data class, its equals and hashCode cover all fourteen constructor properties,
     * including the private vars, so the hash changes after any setter runs. Each setter returns
     * the same Builder, so calls chain in any order before build().
     */
    data class Builder(
        private var rank: String? = null,
        private var liveBatchId: String? = null,
        private var streamerUserId: String? = null,
        private var isFollowStreamer: Long? = null,
        private var liveType: Long? = null,
        private var feedsId: String? = null,
        private var abTest: String? = null,
        private var subscribeNumber: String? = null,
        private var likeNumber: String? = null,
        private var viewerNumber: String? = null,
        private var discountRate: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {

        /**
         * Setters with a non-null parameter, like this one, cannot put a field back to null; only
         * the String? setters such as setDiscountRate accept null.
         */
        fun setAbTest(abTest: String) = apply { this.abTest = abTest }

        fun build() = LiveHomeMainTabStreamerClick(rank, liveBatchId, streamerUserId, isFollowStreamer, liveType, feedsId,
                abTest, subscribeNumber, likeNumber, viewerNumber, discountRate, source, sourceType, extra)

        fun setDiscountRate(discountRate: String?) = apply { this.discountRate = discountRate }

        fun setFeedsId(feedsId: String) = apply { this.feedsId = feedsId }

        fun setIsFollowStreamer(isFollowStreamer: Long) = apply { this.isFollowStreamer = isFollowStreamer }

        fun setLikeNumber(likeNumber: String?) = apply { this.likeNumber = likeNumber }

        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }

        fun setLiveType(liveType: Long) = apply { this.liveType = liveType }

        fun setRank(rank: String) = apply { this.rank = rank }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }

        fun setViewerNumber(viewerNumber: String?) = apply { this.viewerNumber = viewerNumber }
    }

    companion object
}
