/*
 * Describes one player control event as a schema model, pairing a fixed schema id and version with
 * a map of mandatory fields. Callers chain Builder setters, call build(), then read id, version,
 * mandatory and extra from the result. The mandatory getter writes three constant keys and the
 * twelve event values into one map owned by the instance and returns that map, so every read
 * yields the same map with its values rewritten. Fields never set stay null but are still written
 * as keys.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(), which never passes
 * mandatoryMap, giving each instance its own fresh map.
 */
class VideoPlayControl private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val sdkVersion: String?,
    private val businessType: String?,
    private val videoId: String?,
    private val playUrl: String?,
    private val playDuration: Long?,
    private val startPlayTime: Long?,
    private val playPosition: Long?,
    private val playSessionId: String?,
    private val controlType: String?,
    private val triggerSource: String?,
    override val extra: Map<String, Any?>,
    // Missing keys read as null
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = schemaId

    // Each read overwrites the same fifteen keys in mandatoryMap and returns that map itself
    // rather than a copy; for example, videoId is present with a null value when the builder never
    // set it.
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
            mandatoryMap["playPosition"] = playPosition
            mandatoryMap["playSessionId"] = playSessionId
            mandatoryMap["controlType"] = controlType
            mandatoryMap["triggerSource"] = triggerSource

            return mandatoryMap
        }

    override val version: String
        get() = schemaVersion

    // Read at call time through id and version, so for this class id is always 9239 and version is
    // always 3.
    private val schemaId = "9239"
    private val schemaVersion = "3"

    // Each setter stores one value and returns this builder through apply, so calls chain as
    // Builder().setVideoId(v).setPlayPosition(p).build(), and a second call to the same setter
    // keeps the last value. There is no setter for extra, so it defaults to a new empty map for
    // each builder.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var sdkVersion: String? = null,
        private var businessType: String? = null,
        private var videoId: String? = null,
        private var playUrl: String? = null,
        private var playDuration: Long? = null,
        private var startPlayTime: Long? = null,
        private var playPosition: Long? = null,
        private var playSessionId: String? = null,
        private var controlType: String? = null,
        private var triggerSource: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Can be called repeatedly; each call makes a new instance, but every such instance holds
        // a reference to this builder's extra map.
        fun build(): VideoPlayControl = VideoPlayControl(
            pageName,
            eventName,
            sdkVersion,
            businessType,
            videoId,
            playUrl,
            playDuration,
            startPlayTime,
            playPosition,
            playSessionId,
            controlType,
            triggerSource,
            extra
        )

        fun setBusinessType(businessType: String) = apply { this.businessType = businessType }
        fun setControlType(controlType: String) = apply { this.controlType = controlType }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setPlayDuration(playDuration: Long) = apply { this.playDuration = playDuration }
        fun setPlayPosition(playPosition: Long) = apply { this.playPosition = playPosition }
        fun setPlaySessionId(playSessionId: String) = apply { this.playSessionId = playSessionId }
        fun setPlayUrl(playUrl: String) = apply { this.playUrl = playUrl }
        fun setSdkVersion(sdkVersion: String) = apply { this.sdkVersion = sdkVersion }
        fun setStartPlayTime(startPlayTime: Long) = apply { this.startPlayTime = startPlayTime }
        fun setTriggerSource(triggerSource: String) = apply { this.triggerSource = triggerSource }
        fun setVideoId(videoId: String) = apply { this.videoId = videoId }
    }

    companion object
}
