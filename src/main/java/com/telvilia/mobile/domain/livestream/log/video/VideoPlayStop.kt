/*
 * Builds a playback-stop log event for the player and exposes it through the SchemaModel contract
 * as a fixed id, a version string and a map of mandatory fields. It mirrors VideoPlayStatus field
 * for field and adds playError. Callers chain with-calls and putExtra on the nested Builder and
 * then call build, which passes every collected value and the extra map to the private
 * constructor. Reading mandatory refills one held map with three constant keys and every field,
 * including nulls, so consumers always see the same key set.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build; mandatoryMap is never
 * passed by build, so each instance gets its own empty map.
 */
class VideoPlayStop private constructor(
        private val pageName: String?,
        private val eventName: String?,
        private val sdkVersion: String?,
        private val businessType: String?,
        private val videoId: String?,
        private val playUrl: String?,
        private val playDuration: Long?,
        private val startPlayTime: Long?,
        private val playStartedTime: Long?,
        private val playServerIp: String?,
        private val playError: Long?,
        private val playPosition: Long?,
        private val watchTime: Long?,
        private val playingBlockNum: Long?,
        private val playingBlockTime: Long?,
        private val playSessionId: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    /**
     * Fixed schema identifier and version, returned on every read; the id differs from
     * VideoPlayStatus while the version is the same.
     */
    override val id: String
        get() = "9236"

    override val version: String
        get() = "1"

    /**
     * Each read rewrites the same mandatoryMap and returns that instance, so keys a caller adds to
     * the returned map persist, while the constant and field keys are reset to this event's
     * values.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "player")
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", pageName)
            put("eventName", eventName)
            put("sdkVersion", sdkVersion)
            put("businessType", businessType)
            put("videoId", videoId)
            put("playUrl", playUrl)
            put("playDuration", playDuration)
            put("startPlayTime", startPlayTime)
            put("playStartedTime", playStartedTime)
            put("playServerIp", playServerIp)
            // playError is the only key this event adds over VideoPlayStatus; because mutableMapOf
            // keeps insertion order, it is iterated between playServerIp and playPosition, and a
            // stop built without withPlayError still carries the key with a null value.
            put("playError", playError)
            put("playPosition", playPosition)
            put("watchTime", watchTime)
            put("playingBlockNum", playingBlockNum)
            put("playingBlockTime", playingBlockTime)
            put("playSessionId", playSessionId)
        }

    /**
     * All values start as null and extra starts empty; the data class copy() is shallow, so a
     * copied builder shares the same extra map.
     */
    data class Builder(
            private var pageName: String? = null,
            private var eventName: String? = null,
            private var sdkVersion: String? = null,
            private var businessType: String? = null,
            private var videoId: String? = null,
            private var playUrl: String? = null,
            private var playDuration: Long? = null,
            private var startPlayTime: Long? = null,
            private var playStartedTime: Long? = null,
            private var playServerIp: String? = null,
            private var playError: Long? = null,
            private var playPosition: Long? = null,
            private var watchTime: Long? = null,
            private var playingBlockNum: Long? = null,
            private var playingBlockTime: Long? = null,
            private var playSessionId: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * The builder's own extra map is handed over, not copied, so putExtra calls after build
         * also change the extra of models already built from this builder.
         */
        fun build(): VideoPlayStop {
            return VideoPlayStop(
                    pageName,
                    eventName,
                    sdkVersion,
                    businessType,
                    videoId,
                    playUrl,
                    playDuration,
                    startPlayTime,
                    playStartedTime,
                    playServerIp,
                    playError,
                    playPosition,
                    watchTime,
                    playingBlockNum,
                    playingBlockTime,
                    playSessionId,
                    extra
            )
        }

        /**
         * Each with-setter stores its argument and returns this builder through apply, so calls
         * chain in any order and the last call for a field wins.
         */
        fun withBusinessType(businessType: String) = apply {
            this.businessType = businessType
        }

        fun withEventName(eventName: String) = apply {
            this.eventName = eventName
        }

        fun withPageName(pageName: String) = apply {
            this.pageName = pageName
        }

        fun withPlayDuration(playDuration: Long) = apply {
            this.playDuration = playDuration
        }

        fun withPlayError(playError: Long) = apply {
            this.playError = playError
        }

        fun withPlayPosition(playPosition: Long) = apply {
            this.playPosition = playPosition
        }

        /**
         * Here playServerIp and playStartedTime take nullable arguments and can be reset to null,
         * while the block setters require non-null values, which is the reverse of the block
         * setters in VideoPlayStatus.Builder.
         */
        fun withPlayServerIp(playServerIp: String?) = apply {
            this.playServerIp = playServerIp
        }

        fun withPlaySessionId(playSessionId: String) = apply {
            this.playSessionId = playSessionId
        }

        fun withPlayStartedTime(playStartedTime: Long?) = apply {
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

        fun withStartPlayTime(startPlayTime: Long) = apply {
            this.startPlayTime = startPlayTime
        }

        fun withVideoId(videoId: String) = apply {
            this.videoId = videoId
        }

        fun withWatchTime(watchTime: Long) = apply {
            this.watchTime = watchTime
        }
    }

    companion object
}
