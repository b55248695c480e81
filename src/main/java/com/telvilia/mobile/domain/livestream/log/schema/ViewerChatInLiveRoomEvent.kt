/*
 * Collects the values of one viewer chat event in a live room and exposes them as a SchemaModel.
 * Callers fill a Builder through chained setters and call build(), which passes every field to the
 * private constructor. The event holds its values fixed and writes them, along with constant
 * domain, category, type, page and event names, into one map whenever mandatory is read. The extra
 * map is not copied at build(), so the builder and the event it creates share it.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The only way to create an instance is through Builder.build(), because the constructor is
 * private.
 */
class ViewerChatInLiveRoomEvent private constructor(
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val talkMessage: String?,
    private val isFollowStreamer: Boolean?,
    private val duration: Long?,
    private val code: Long?,
    private val error: String?,
    private val pubTime: Long?,
    private val viewerNickname: String?,
    private val feedsId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    /**
     * Both values come from the companion constants, so every instance reports the same schema id
     * and version.
     */
    override val id = schemaId
    override val version = schemaVersion

    /**
     * Each read puts all eighteen keys again, so repeated reads overwrite the same entries instead
     * of adding new ones. Fields that were never set are still present, with a null value.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryParams.apply {
                put("domain", "cmgLive")
                put("logCategory", "event")
                put("logType", "click")
                put("pageName", "liveRoom")
                put("eventName", "chatInLiveRoom")
                put("liveBatchId", liveBatchId)
                put("liveBatchName", liveBatchName)
                put("liveBatchStartTime", liveBatchStartTime)
                put("streamerUserId", streamerUserId)
                put("streamerNickName", streamerNickName)
                put("talkMessage", talkMessage)
                put("isFollowStreamer", isFollowStreamer)
                put("duration", duration)
                put("code", code)
                put("error", error)
                put("pubTime", pubTime)
                put("viewerNickname", viewerNickname)
                put("feedsId", feedsId)
            }
            // The getter returns the same map instance on every read. Other keys a caller adds to
            // it stay there, but changes to these eighteen keys are overwritten on the next read.
            return mandatoryParams
        }

    companion object {
        private const val schemaId = "4714"
        private const val schemaVersion = "7"
    }

    /**
     * As a data class, the builder gets generated copy and equals methods. A copy shares the same
     * extra map.
     */
    data class Builder(
        private var liveBatchId: String? = null,
        private var liveBatchName: String? = null,
        private var liveBatchStartTime: Long? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var talkMessage: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var duration: Long? = null,
        private var code: Long? = null,
        private var error: String? = null,
        private var pubTime: Long? = null,
        private var viewerNickname: String? = null,
        private var feedsId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {

        /**
         * The builder's extra map is passed by reference. A putExtra call made after build()
         * therefore also shows up in the built event.
         */
        fun build(): ViewerChatInLiveRoomEvent = ViewerChatInLiveRoomEvent(liveBatchId, liveBatchName, liveBatchStartTime, streamerUserId, streamerNickName, talkMessage, isFollowStreamer, duration, code, error, pubTime, viewerNickname, feedsId, extra)


        fun withCode(code: Long) = apply {
            this.code = code
        }

        fun withDuration(duration: Long) = apply {
            this.duration = duration
        }

        /**
         * Only this setter and withFeedsId accept null, so they can clear a value that was set
         * earlier.
         */
        fun withError(error: String?) = apply {
            this.error = error
        }

        /**
         * Putting the same key again replaces its earlier value.
         */
        fun putExtra(key: String, value: Any) = apply {
            this.extra[key] = value
        }

        fun withFeedsId(feedsId: String?) = apply {
            this.feedsId = feedsId
        }

        fun withFollowStreamer(followStreamer: Boolean) = apply {
            this.isFollowStreamer = followStreamer
        }

        fun withLiveBatchId(liveBatchId: String) = apply {
            this.liveBatchId = liveBatchId
        }

        fun withLiveBatchName(liveBatchName: String) = apply {
            this.liveBatchName = liveBatchName
        }

        fun withLiveBatchStartTime(liveBatchStartTime: Long) = apply {
            this.liveBatchStartTime = liveBatchStartTime
        }

        fun withPubTime(pubTime: Long) = apply {
            this.pubTime = pubTime
        }

        fun withStreamerNickName(streamerNickName: String) = apply {
            this.streamerNickName = streamerNickName
        }

        fun withStreamerUserId(streamerUserId: String) = apply {
            this.streamerUserId = streamerUserId
        }

        fun withTalkMessage(talkMessage: String) = apply {
            this.talkMessage = talkMessage
        }

        fun withViewerNickname(viewerNickname: String) = apply {
            this.viewerNickname = viewerNickname
        }
    }
}
