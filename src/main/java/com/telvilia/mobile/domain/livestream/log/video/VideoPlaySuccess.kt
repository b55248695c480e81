/*
 * Holds the values of one player play-success log record and exposes them through SchemaModel: id
 * and version return fixed strings, getMandatory puts three constant keys and every field into one
 * map, and extra carries free-form entries. The constructor is private, so instances come only
 * from Builder, whose setters each return the builder so calls chain before build(). A field never
 * set stays null and is still written under its key.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.logger.SchemaModel

class VideoPlaySuccess private constructor(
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
        private val playSessionId: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId = "9235"

    private val schemaVersion = "1"

    override val id: String
        get() = schemaId

    /**
     * Writes into the same mandatoryMap on every call and returns that map, so repeated calls
     * overwrite the same fourteen keys rather than adding more, and any key a caller puts into the
     * returned map stays there.
     */
    override fun getMandatory(): MutableMap<String, Any?> = mandatoryMap.apply {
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
        put("playSessionId", playSessionId)
    }

    override val version: String
        get() = schemaVersion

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
            private var playSessionId: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * Hands over the builder's own extra map, not a copy, so two builds from one builder share
         * one map and entries added to it later appear in both records.
         */
        fun build() = VideoPlaySuccess(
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
                playSessionId,
                extra)

        fun setBusinessType(businessType: String) = apply { this.businessType = businessType }

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setPlayDuration(playDuration: Long) = apply { this.playDuration = playDuration }

        /**
         * Only this setter accepts null, so it alone can clear a value once set; every other
         * setter takes a non-null argument.
         */
        fun setPlayServerIp(playServerIp: String?) = apply { this.playServerIp = playServerIp }

        fun setPlaySessionId(playSessionId: String) = apply { this.playSessionId = playSessionId }

        fun setPlayStartedTime(playStartedTime: Long) = apply { this.playStartedTime = playStartedTime }

        fun setPlayUrl(playUrl: String) = apply { this.playUrl = playUrl }

        fun setSdkVersion(sdkVersion: String) = apply { this.sdkVersion = sdkVersion }

        fun setStartPlayTime(startPlayTime: Long) = apply { this.startPlayTime = startPlayTime }

        fun setVideoId(videoId: String) = apply { this.videoId = videoId }
    }

    companion object
}
