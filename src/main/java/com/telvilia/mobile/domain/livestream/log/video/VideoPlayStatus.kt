/*
 * Builds a playback-status log event for the player and exposes it through the SchemaModel
 * contract as a fixed id, a version string and a map of mandatory fields. Callers set values on
 * the nested Builder with chained with-calls and putExtra, then call build, which hands every
 * collected value and the extra map to the private constructor. Reading mandatory fills one held
 * map with three constant keys plus every field, null or not, so the set of keys never varies
 * between events.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build; mandatoryMap is never
 * passed by build, so each instance starts with its own empty map.
 */
class VideoPlayStatus private constructor(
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
        private val playPosition: Long?,
        private val watchTime: Long?,
        private val playingBlockNum: Long?,
        private val playingBlockTime: Long?,
        private val playSessionId: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    /**
     * Fixed schema identifier and version, returned on every read; VideoPlayStop uses a different
     * id with the same version.
     */
    override val id: String
        get() = "9237"

    override val version: String
        get() = "1"

    /**
     * Each read refills the same mandatoryMap and returns that instance, so repeated reads give
     * one map object; the constant and field keys are rewritten every time, but any other key a
     * caller adds to the returned map stays there across reads.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "player")
            put("logCategory", "event")
            put("logType", "processing")
            // Unset builder fields arrive as null and are still put, so a status built with only
            // withVideoId yields 18 keys: 3 constants, videoId, and 14 keys with null values.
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
            put("playPosition", playPosition)
            put("watchTime", watchTime)
            put("playingBlockNum", playingBlockNum)
            put("playingBlockTime", playingBlockTime)
            put("playSessionId", playSessionId)
        }


    /**
     * All values start as null and extra starts empty; because this is a data class, copy() is
     * shallow and a copied builder shares the same extra map.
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
            private var playPosition: Long? = null,
            private var watchTime: Long? = null,
            private var playingBlockNum: Long? = null,
            private var playingBlockTime: Long? = null,
            private var playSessionId: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * The builder's own extra map is passed, not a copy, so putExtra calls on this builder
         * after build also appear in the extra of models already built from it.
         */
        fun build(): VideoPlayStatus {
            return VideoPlayStatus(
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
         * chain in any order and a later call for the same field overwrites the earlier value.
         */
        fun withBusinessType(businessType: String) = apply {
            this.businessType = businessType
        }

        fun withEventName(eventName: String) = apply {
            this.eventName = eventName
        }

        /**
         * Only non-null values can be added here; putting an existing key replaces its value.
         */
        fun putExtra(key: String, value: Any) = apply {
            this.extra[key] = value
        }

        fun withPageName(pageName: String) = apply {
            this.pageName = pageName
        }

        fun withPlayDuration(playDuration: Long) = apply {
            this.playDuration = playDuration
        }

        fun withPlayPosition(playPosition: Long) = apply {
            this.playPosition = playPosition
        }

        /**
         * This setter and the two block setters take nullable arguments, so these fields can be
         * reset to null; the other setters here require non-null values.
         */
        fun withPlayServerIp(playServerIp: String?) = apply {
            this.playServerIp = playServerIp
        }

        fun withPlaySessionId(playSessionId: String) = apply {
            this.playSessionId = playSessionId
        }

        fun withPlayStartedTime(playStartedTime: Long) = apply {
            this.playStartedTime = playStartedTime
        }

        fun withPlayUrl(playUrl: String) = apply {
            this.playUrl = playUrl
        }

        fun withPlayingBlockNum(playingBlockNum: Long?) = apply {
            this.playingBlockNum = playingBlockNum
        }

        fun withPlayingBlockTime(playingBlockTime: Long?) = apply {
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
