/*
 * Builds a live-room playback log record for the SchemaModel logger, holding timings, play URL and
 * server IP, an error code, stall count and duration, and content-source fields. Callers chain
 * setters on the nested Builder and then call build(), which is the only path to the private
 * constructor. getId and getVersion return constant strings, and getMandatory writes four fixed
 * labels plus every field into one map. getExtra returns the caller-added entries, which are
 * shared by reference with the Builder.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Every field is nullable, and a field never set on the builder reaches getMandatory as a null
 * value.
 */
class LivePlayStop private constructor(
    private val eventName: String?,
    private val sdkVersion: String?,
    private val streamerId: String?,
    private val batchId: String?,
    private val enterRoomTime: Long?,
    private val startPlayTime: Long?,
    private val playServerIp: String?,
    private val playStartedTime: Long?,
    private val playError: Long?,
    private val stopPlayTime: Long?,
    private val playUrl: String?,
    private val playingBlockNum: Long?,
    private val playingBlockTime: Long?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val source: String?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    /**
     * Both are constant for every instance and are not constructor parameters, and getId and
     * getVersion return them unchanged.
     */
    private val schemaId: String = "4555"
    private val schemaVersion: String = "8"

    /**
     * Returns the builder's map itself, so entries added through putExtra after build() also show
     * up here.
     */
    override fun getExtra() = extra

    override fun getId() = schemaId

    // Fills the fixed schema fields on every call and returns the same map
    override fun getMandatory() = mandatory.apply {
        // mutableMapOf keeps insertion order, so the fixed labels come first on the first call,
        // and later calls overwrite the same keys in place.
        put("domain", "player")
        put("logCategory", "view")
        put("logType", "page")
        put("pageName", "live_room")
        // Null fields are stored as null values, so the map always has 21 keys. For example, with
        // only playError set to 3, it holds the four labels, playError=3 and 16 null entries.
        put("eventName", eventName)
        put("sdkVersion", sdkVersion)
        put("streamerId", streamerId)
        put("batchId", batchId)
        put("enterRoomTime", enterRoomTime)
        put("startPlayTime", startPlayTime)
        put("playServerIp", playServerIp)
        put("playStartedTime", playStartedTime)
        put("playError", playError)
        put("stopPlayTime", stopPlayTime)
        put("playUrl", playUrl)
        put("playingBlockNum", playingBlockNum)
        put("playingBlockTime", playingBlockTime)
        put("feedsId", feedsId)
        put("objectType", objectType)
        put("source", source)
        put("sourceType", sourceType)
    }

    override fun getVersion() = schemaVersion

    /**
     * 直播结束
     * @property eventName event name
     * @property streamerId streamer id
     * @property batchId watch session
     * @property enterRoomTime 进入直播间的时间
     * @property startPlayTime 直播间初始化开始时间
     * @property playServerIp 播放地址IP
     * @property playStartedTime 直播真正开始的时间
     * @property playError 播放Error-code
     * @property stopPlayTime 直播结束时间
     * @property playUrl 播放url
     * @property playingBlockNum 卡顿次数
     * @property playingBlockTime 播放卡顿时间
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
        private var playError: Long? = null,
        private var stopPlayTime: Long? = null,
        private var playUrl: String? = null,
        private var playingBlockNum: Long? = null,
        private var playingBlockTime: Long? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {

        /**
         * Each setter changes this builder through apply and returns it, so calls chain in any
         * order and a repeated call keeps the last value. Because the builder is a data class, its
         * copy() shares the same extra map.
         */
        fun withBatchId(batchId: String) = apply {
            this.batchId = batchId
        }

        /**
         * mandatory is left at its default, so each built object starts with a fresh empty map.
         * extra is passed as is, so a second build() or a later putExtra shares entries with
         * objects already built.
         */
        fun build() = LivePlayStop(
            eventName, sdkVersion, streamerId, batchId, enterRoomTime, startPlayTime,
            playServerIp, playStartedTime, playError, stopPlayTime, playUrl, playingBlockNum,
            playingBlockTime, feedsId, objectType, source, sourceType, extra
        )

        fun withEnterRoomTime(enterRoomTime: Long) = apply {
            this.enterRoomTime = enterRoomTime
        }

        /**
         * The value must be non-null, and putting an existing key again replaces the earlier
         * value.
         */
        fun putExtra(key: String, value: Any) = apply {
            extra.put(key, value)
        }

        /**
         * This setter takes a nullable value, so passing null clears feedsId. withObjectType,
         * withSource and withSourceType behave the same way.
         */
        fun withFeedsId(feedsId: String?) = apply {
            this.feedsId = feedsId
        }

        fun withObjectType(objectType: Long?) = apply {
            this.objectType = objectType
        }

        /**
         * The parameter is non-null, so playError can be replaced but not cleared to null here, as
         * with the other non-nullable setters.
         */
        fun withPlayError(playError: Long) = apply {
            this.playError = playError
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

        fun withPlayingBlockNum(playingBlockNum: Long) = apply {
            this.playingBlockNum = playingBlockNum
        }

        fun withPlayingBlockTime(playingBlockTime: Long) = apply {
            this.playingBlockTime = playingBlockTime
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

        fun withStopPlayTime(stopPlayTime: Long) = apply {
            this.stopPlayTime = stopPlayTime
        }

        fun withStreamerId(streamerId: String) = apply {
            this.streamerId = streamerId
        }

    }

    companion object
}
