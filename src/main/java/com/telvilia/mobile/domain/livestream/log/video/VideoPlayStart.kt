/*
 * Describes a video playback start event as a schema model with schema id 9234 and version 1. It
 * follows the same flow as the control event: chained Builder setters, build(), then reads of id,
 * version, mandatory and extra. Unlike the control event, it carries no playPosition, controlType
 * or triggerSource, and its maps are plain mutable maps without a null default.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.logger.SchemaModel

class VideoPlayStart private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val sdkVersion: String?,
    private val businessType: String?,
    private val videoId: String?,
    private val playUrl: String?,
    private val playDuration: Long?,
    private val startPlayTime: Long?,
    private val playSessionId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String
        get() = schemaId

    /**
     * Each read rewrites twelve keys into the instance's single map and returns that map, so unset
     * fields appear as keys with null values.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = "player"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "processing"

            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = eventName
            mandatoryMap["sdkVersion"] = sdkVersion
            mandatoryMap["businessType"] = businessType
            mandatoryMap["videoId"] = videoId
            mandatoryMap["playUrl"] = playUrl
            mandatoryMap["playDuration"] = playDuration
            mandatoryMap["startPlayTime"] = startPlayTime
            mandatoryMap["playSessionId"] = playSessionId

            return mandatoryMap
        }

    override val version: String
        get() = schemaVersion

    private val schemaId = "9234"
    private val schemaVersion = "1"

    /**
     * Setters take non-null values and return the builder for chaining; extra has no setter and
     * defaults to a new empty map for each builder.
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
        private var playSessionId: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        /**
         * Each call yields a new instance with its own mandatory map, but all of those instances
         * share this builder's extra map.
         */
        fun build(): VideoPlayStart = VideoPlayStart(
            pageName,
            eventName,
            sdkVersion,
            businessType,
            videoId,
            playUrl,
            playDuration,
            startPlayTime,
            playSessionId,
            extra
        )

        fun setBusinessType(businessType: String) = apply { this.businessType = businessType }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setPlayDuration(playDuration: Long) = apply { this.playDuration = playDuration }
        fun setPlaySessionId(playSessionId: String) = apply { this.playSessionId = playSessionId }
        fun setPlayUrl(playUrl: String) = apply { this.playUrl = playUrl }
        fun setSdkVersion(sdkVersion: String) = apply { this.sdkVersion = sdkVersion }
        fun setStartPlayTime(startPlayTime: Long) = apply { this.startPlayTime = startPlayTime }
        fun setVideoId(videoId: String) = apply { this.videoId = videoId }
    }

    companion object
}
