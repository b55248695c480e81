/*
 * Carries the fields of a viewer joining a live room for the logger through SchemaModel. Instances
 * come only from Builder.build because the constructor is private, so callers chain setters and
 * then call build. Reading mandatory writes five fixed labels and twelve field values into one map
 * owned by the event and returns it, while extra is the same map the Builder filled through
 * putExtra.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewerJoinLiveRoomEvent private constructor(
    private val liveBatchId: String?,
    private val isFollowStreamer: Boolean?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val liveBatchStartTime: Long?,
    private val isLive: Boolean?,
    private val triggerMethod: String?,
    private val trAid: String?,
    private val trCid: String?,
    private val sourceType: String?,
    private val source: String?,
    private val feedsId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "4709"
    override val version: String = "7"

    /**
     * Every read rewrites the same seventeen keys in place and returns the map itself, so repeated
     * reads give back one object. Because mutableMapOf keeps insertion order, the first read fixes
     * the key order. Null fields stay in the map as null entries.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "click"
            this["pageName"] = "liveRoom"
            this["eventName"] = "joinLiveRoom"
            this["liveBatchId"] = liveBatchId
            this["isFollowStreamer"] = isFollowStreamer
            this["streamerUserId"] = streamerUserId
            this["streamerNickName"] = streamerNickName
            this["liveBatchStartTime"] = liveBatchStartTime
            this["isLive"] = isLive
            this["triggerMethod"] = triggerMethod
            this["trAid"] = trAid
            this["trCid"] = trCid
            this["sourceType"] = sourceType
            this["source"] = source
            this["feedsId"] = feedsId

        }

    companion object

    data class Builder(
        private var liveBatchId: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var liveBatchStartTime: Long? = null,
        private var isLive: Boolean? = null,
        private var triggerMethod: String? = null,
        private var trAid: String? = null,
        private var trCid: String? = null,
        private var sourceType: String? = null,
        private var source: String? = null,
        private var feedsId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Values pass by position and must follow the constructor order. trAid and trCid are
         * adjacent String? parameters, so swapping them would still compile but would mislabel
         * both.
         */
        fun build() = ViewerJoinLiveRoomEvent(
            liveBatchId,
            isFollowStreamer,
            streamerUserId,
            streamerNickName,
            liveBatchStartTime,
            isLive,
            triggerMethod,
            trAid,
            trCid,
            sourceType,
            source,
            feedsId,
            extra
        )

        fun setFeedsId(feedsId: String?) = this.apply { this.feedsId = feedsId }
        fun setIsFollowStreamer(isFollowStreamer: Boolean?) =
            this.apply { this.isFollowStreamer = isFollowStreamer }

        /**
         * setIsLive, setLiveBatchId and setTriggerMethod reject null at compile time, but those
         * fields still stay null when their setter is not called.
         */
        fun setIsLive(isLive: Boolean) = this.apply { this.isLive = isLive }
        fun setLiveBatchId(liveBatchId: String) = this.apply { this.liveBatchId = liveBatchId }
        fun setLiveBatchStartTime(liveBatchStartTime: Long?) =
            this.apply { this.liveBatchStartTime = liveBatchStartTime }

        fun setSource(source: String?) = this.apply { this.source = source }
        fun setSourceType(sourceType: String?) = this.apply { this.sourceType = sourceType }
        fun setStreamerNickName(streamerNickName: String?) =
            this.apply { this.streamerNickName = streamerNickName }

        fun setStreamerUserId(streamerUserId: String?) =
            this.apply { this.streamerUserId = streamerUserId }

        fun setTrAid(trAid: String?) = this.apply { this.trAid = trAid }
        fun setTrCid(trCid: String?) = this.apply { this.trCid = trCid }
        fun setTriggerMethod(triggerMethod: String) =
            this.apply { this.triggerMethod = triggerMethod }

        /**
         * Writes into the very map that build hands over, so a later putExtra also changes extra
         * of events already built from this Builder; a repeated key keeps the last value.
         */
        fun putExtra(key: String, value: Any) = this.apply { this.extra[key] = value }
    }
}
