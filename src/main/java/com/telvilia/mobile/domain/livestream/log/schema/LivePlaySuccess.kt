/*
 * Builds a live-room playback-start log record for the SchemaModel logger, using the same
 * Builder-to-private-constructor flow as LivePlayStop but without the error, stop-time and stall
 * fields. getId and getVersion return their own constant strings. getMandatory writes the same
 * four fixed labels plus each of the 13 fields into one map, and getExtra returns entries shared
 * by reference with the Builder.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(), which leaves mandatory
 * at its default so each object gets its own empty map.
 */
class LivePlaySuccess private constructor(
    private val eventName: String?,
    private val sdkVersion: String?,
    private val streamerId: String?,
    private val batchId: String?,
    private val enterRoomTime: Long?,
    private val startPlayTime: Long?,
    private val playServerIp: String?,
    private val playStartedTime: Long?,
    private val playUrl: String?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val source: String?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    /**
     * Both are constants, not constructor parameters, and differ from LivePlayStop's pair; getId
     * and getVersion return them unchanged.
     */
    private val schemaId: String = "4553"
    private val schemaVersion: String = "7"

    /**
     * Returns the builder's own map rather than a copy, so a putExtra after build() still changes
     * what this returns.
     */
    override fun getExtra() = extra

    override fun getId() = schemaId

    // Fills the fixed schema fields on every call and returns the same map
    override fun getMandatory() = mandatory.apply {
        put("domain", "player")
        put("logCategory", "view")
        put("logType", "page")
        put("pageName", "live_room")
        // Null fields stay in the map as keys with null values, so it always holds 17 entries. For
        // example, a builder with only streamerId set gives the four labels, one string and 12
        // nulls.
        put("eventName", eventName)
        put("sdkVersion", sdkVersion)
        put("streamerId", streamerId)
        put("batchId", batchId)
        put("enterRoomTime", enterRoomTime)
        put("startPlayTime", startPlayTime)
        put("playServerIp", playServerIp)
        put("playStartedTime", playStartedTime)
        put("playUrl", playUrl)
        put("feedsId", feedsId)
        put("objectType", objectType)
        put("source", source)
        put("sourceType", sourceType)
    }

    override fun getVersion() = schemaVersion

    /**
     * 直播开始
     * @property eventName event name
     * @property streamerId streamer id
     * @property batchId watch session
     * @property enterRoomTime 进入直播间的时间
     * @property startPlayTime 直播间初始化开始时间
     * @property playServerIp 播放地址IP
     * @property playStartedTime 直播真正开始的时间
     * @property playUrl 播放url
     * @property feedsId cdp feeds id
     * @property objectType 用户启播类型
     * @property source 内容来源
     * @property sourceType 内容来源类型
     */
    data class Builder(
        private var eventName: String? = null,
        private var sdkVersion: String? = null,
        private var streamerId: String? = null,
        private var batchId: String? = null,
        private var enterRoomTime: Long? = null,
        private var startPlayTime: Long? = null,
        private var playServerIp: String? = null,
        private var playStartedTime: Long? = null,
        private var playUrl: String? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {

        /**
         * Setters change the builder through apply and return it, so the order is free and a
         * repeated call keeps the last value.
         */
        fun withBatchId(batchId: String) = apply {
            this.batchId = batchId
        }

        /**
         * extra is passed by reference, so objects built from one builder, or from its data-class
         * copy(), share one extra map.
         */
        fun build() = LivePlaySuccess(
            eventName,
            sdkVersion, streamerId, batchId, enterRoomTime, startPlayTime, playServerIp,
            playStartedTime, playUrl, feedsId, objectType, source, sourceType, extra
        )

        fun withEnterRoomTime(enterRoomTime: Long) = apply {
            this.enterRoomTime = enterRoomTime
        }

        /**
         * The value must be non-null, and an existing key is overwritten.
         */
        fun putExtra(key: String, value: Any) = apply {
            extra.put(key, value)
        }

        /**
         * This setter takes a nullable parameter, so passing null clears feedsId. withObjectType,
         * withSource and withSourceType work the same way, while the other setters accept only
         * non-null values.
         */
        fun withFeedsId(feedsId: String?) = apply {
            this.feedsId = feedsId
        }

        fun withObjectType(objectType: Long?) = apply {
            this.objectType = objectType
        }

        fun withPlayServerIp(playServerIp: String) = apply {
            this.playServerIp = playServerIp
        }

        fun withPlayStartedTime(playStartedTime: Long) = apply {
            this.playStartedTime = playStartedTime
        }

        fun withPlayUrl(playUrl: String) = apply {
            this.playUrl = playUrl
        }

        fun withSdkVersion(sdkVersion: String) = apply {
            this.sdkVersion = sdkVersion
        }

        fun withSource(source: String?) = apply {
            this.source = source
        }

        fun withSourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }

        fun withStartPlayTime(startPlayTime: Long) = apply {
            this.startPlayTime = startPlayTime
        }

        fun withStreamerId(streamerId: String) = apply {
            this.streamerId = streamerId
        }
    }

    companion object {
    }
}
