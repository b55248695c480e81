/*
 * Describes the clickCreator log event as a SchemaModel exposing a constant id and version, a
 * mandatory map and an extra map. Values flow from chained Builder setters into build(), which
 * calls the private constructor. Nothing is checked, so any field may be null. The mandatory
 * getter merges the fields with fixed domain, category, type and event-name strings into one map
 * owned by the instance.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Private, so code outside the class gets instances only from Builder.build(). build() never
 * passes mandatoryFields, so each instance owns a fresh empty map.
 */
class LiveViewerClickCreator private constructor(
    private val pageName: String?,
    private val rank: String?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val feedsId: String?,
    private val abTest: String?,
    private val subscribeNumber: String?,
    private val source: String?,
    private val sourceType: String?,
    private val subscribedCreator: Boolean?,
    private val followerNumber: String?,
    private val isFollowStreamer: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String
        get() = "5337"

    /**
     * Each read puts all sixteen keys into mandatoryFields and returns that same map instance, not
     * a copy. Unset fields become keys with null values rather than missing keys. mutableMapOf
     * keeps insertion order, and putting an existing key again keeps its slot, so iteration
     * follows the order of the puts below.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "clickCreator"
            mandatoryFields["rank"] = rank
            mandatoryFields["streamerUserId"] = streamerUserId
            mandatoryFields["streamerNickName"] = streamerNickName
            mandatoryFields["feedsId"] = feedsId
            mandatoryFields["abTest"] = abTest
            mandatoryFields["subscribeNumber"] = subscribeNumber
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["subscribedCreator"] = subscribedCreator
            mandatoryFields["followerNumber"] = followerNumber
            mandatoryFields["isFollowStreamer"] = isFollowStreamer

            return mandatoryFields
        }

    override val version: String
        get() = "3"

    /**
     * Every field starts null, and each setter assigns one field and returns this Builder through
     * apply, so calls chain. For example, Builder().setRank("2").build().mandatory maps rank to
     * "2" and streamerUserId to null. Setters typed String rather than String? cannot clear a
     * field.
     */
    data class Builder(
        private var pageName: String? = null,
        private var rank: String? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var feedsId: String? = null,
        private var abTest: String? = null,
        private var subscribeNumber: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var subscribedCreator: Boolean? = null,
        private var followerNumber: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setRank(rank: String) = apply { this.rank = rank }
        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }
        fun setStreamerNickName(streamerNickName: String?) = apply { this.streamerNickName = streamerNickName }
        fun setFeedsId(feedsId: String) = apply { this.feedsId = feedsId }
        fun setAbTest(abTest: String) = apply { this.abTest = abTest }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setSubscribedCreator(subscribedCreator: Boolean?) = apply { this.subscribedCreator = subscribedCreator }
        fun setFollowStreamer(isFollowStreamer: Boolean?) = apply { this.isFollowStreamer = isFollowStreamer }
        fun build() = LiveViewerClickCreator(
            pageName = pageName,
            rank = rank,
            streamerUserId = streamerUserId,
            streamerNickName = streamerNickName,
            feedsId = feedsId,
            abTest = abTest,
            subscribeNumber = subscribeNumber,
            source = source,
            sourceType = sourceType,
            subscribedCreator = subscribedCreator,
            followerNumber = followerNumber,
            isFollowStreamer = isFollowStreamer,
            extra = extra,
        )
    }

    companion object
}
