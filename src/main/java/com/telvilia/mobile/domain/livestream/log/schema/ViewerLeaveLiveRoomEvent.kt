/*
 * Carries the fields of a viewer leaving a live room for the logger through SchemaModel. Instances
 * come only from Builder.build since the constructor is private, so callers chain setters and then
 * call build. Reading mandatory writes five fixed labels and eleven field values into one map
 * owned by the event and returns it, while extra is the same map the Builder filled through
 * putExtra.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewerLeaveLiveRoomEvent private constructor(
    private val triggerMethod: String?,
    private val isLive: Boolean?,
    private val isFollowStreamer: Boolean?,
    private val liveBatchName: String?,
    private val streamerNickName: String?,
    private val streamerUserId: String?,
    private val liveBatchStartTime: Long?,
    private val liveBatchId: String?,
    private val feedsId: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {

    /**
     * These are fixed for every instance; only the field values change from one event to the next.
     */
    override val id: String = "4710"
    override val version: String = "7"

    /**
     * The map is reused on every read: the sixteen keys are rewritten in place, the key order
     * stays as first written, and null values are kept as entries.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "click"
            this["pageName"] = "liveRoom"
            this["eventName"] = "leaveLiveRoom"
            this["triggerMethod"] = triggerMethod
            this["isLive"] = isLive
            this["isFollowStreamer"] = isFollowStreamer
            this["liveBatchName"] = liveBatchName
            this["streamerNickName"] = streamerNickName
            this["streamerUserId"] = streamerUserId
            this["liveBatchStartTime"] = liveBatchStartTime
            this["liveBatchId"] = liveBatchId
            this["feedsId"] = feedsId
            this["source"] = source
            this["sourceType"] = sourceType

        }

    companion object

    data class Builder(
        private var triggerMethod: String? = null,
        private var isLive: Boolean? = null,
        private var isFollowStreamer: Boolean? = null,
        private var liveBatchName: String? = null,
        private var streamerNickName: String? = null,
        private var streamerUserId: String? = null,
        private var liveBatchStartTime: Long? = null,
        private var liveBatchId: String? = null,
        private var feedsId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        /**
         * Passes values by position, so the order here must match the constructor.
         * streamerNickName and streamerUserId are adjacent String? parameters, so swapping them
         * would compile but mislabel both.
         */
        fun build() = ViewerLeaveLiveRoomEvent(
            triggerMethod,
            isLive,
            isFollowStreamer,
            liveBatchName,
            streamerNickName,
            streamerUserId,
            liveBatchStartTime,
            liveBatchId,
            feedsId,
            source,
            sourceType,
            extra
        )

        /**
         * Unlike the join event's Builder, most setters here take non-null values; only feedsId,
         * source and sourceType accept null. Any field still stays null if its setter is not
         * called.
         */
        fun setFeedsId(feedsId: String?) = this.apply { this.feedsId = feedsId }
        fun setIsFollowStreamer(isFollowStreamer: Boolean) =
            this.apply { this.isFollowStreamer = isFollowStreamer }

        fun setIsLive(isLive: Boolean) = this.apply { this.isLive = isLive }
        fun setLiveBatchId(liveBatchId: String) = this.apply { this.liveBatchId = liveBatchId }
        fun setLiveBatchName(liveBatchName: String) =
            this.apply { this.liveBatchName = liveBatchName }

        fun setLiveBatchStartTime(liveBatchStartTime: Long) =
            this.apply { this.liveBatchStartTime = liveBatchStartTime }

        fun setSource(source: String?) = this.apply { this.source = source }
        fun setSourceType(sourceType: String?) = this.apply { this.sourceType = sourceType }
        fun setStreamerNickName(streamerNickName: String) =
            this.apply { this.streamerNickName = streamerNickName }

        fun setStreamerUserId(streamerUserId: String) =
            this.apply { this.streamerUserId = streamerUserId }

        fun setTriggerMethod(triggerMethod: String) =
            this.apply { this.triggerMethod = triggerMethod }

        /**
         * Writes into the very map that build hands over, so a later putExtra also changes extra
         * of events already built; a repeated key keeps the last value.
         */
        fun putExtra(key: String, value: Any) = this.apply { this.extra[key] = value }
    }
}
