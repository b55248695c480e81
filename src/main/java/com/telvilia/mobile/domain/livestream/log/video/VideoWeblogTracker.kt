/*
 * Builds player log records from the state of a PlayRecorder and its current PlaySession and sends
 * each one through FluentLogger. Callbacks either update recorder or session state directly or go
 * through trackEvent, which runs a builder block, lets appendExtras add network info and the
 * queued play events as JSON, and sends the record. Reports tied to the session depend on the
 * recorder: onPlayStart starts a session, reportPlaySuccess sends only when markFirstFrame returns
 * true, and reportPlayStop sends only when finishSession returns true.
 */
package com.telvilia.mobile.domain.livestream.log.video

import android.os.Bundle
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.logger.SchemaModel
import com.google.gson.Gson

/**
 * player event를 로깅한다.
 */
open class VideoWeblogTracker(val recorder: PlayRecorder) {
    private val gson: Gson = Gson()
    /**
     * Evaluated once when the tracker is created, so this keeps the first videoContext object,
     * whereas playSession below re-reads recorder.session on every access.
     */
    val context: VideoContext = recorder.videoContext

    val playSession: PlaySession get() = recorder.session

    fun updateNetworkInfo(netType: String, netOperator: String) {
        recorder.setNetworkInfo(netType, netOperator)
    }

    fun updatePlayRange(start: Long, end: Long) { recorder.updatePosition(start, end) }

    fun setPlayPosition(position: Long) { recorder.recordBuffering(position) }

    fun onBufferingEnd() { recorder.recordBufferingEnd() }

    fun onPlaySpeedChange() { trackPlayControl("play_speed_change") }

    /**
     * startSession runs inside the block before the record is built, so the createdAt and
     * sessionId read through playSession come from the session as it stands after that call.
     */
    fun onPlayStart() = trackEvent("play_start") {
        recorder.startSession()
        VideoPlayStart.Builder().apply {
            // A non-null referrer replaces the default event name; every record this class sends
            // follows the same rule.
            setEventName(context.referrer ?: "video_play_start")
            setPageName(context.pageName)
            setSdkVersion(recorder.sourceTag)
            setBusinessType(context.businessType2)
            setVideoId(context.videoId)
            setPlayUrl(context.title)
            setPlayDuration(context.duration)
            setStartPlayTime(playSession.createdAt)
            setPlaySessionId(playSession.sessionId)
        }.build()
    }

    /**
     * Returns the condition itself, since apply yields its Boolean receiver: with startTime 1000
     * and endTime 0 a status record is sent and the result is true, while endTime 5000 sends
     * nothing and gives false.
     */
    fun reportPlayStatus() = (0L != playSession.startTime && 0L == playSession.endTime).apply {
        if (this) trackEvent("play_status") {
            VideoPlayStatus.Builder().apply {
                withEventName(context.referrer ?: "video_play_status")
                withPageName(context.pageName)
                withSdkVersion(recorder.sourceTag)
                withBusinessType(context.businessType2)
                withVideoId(context.videoId)
                withPlayUrl(context.title)
                withPlayDuration(context.duration)
                withStartPlayTime(playSession.createdAt)
                withPlayStartedTime(playSession.startTime)
                withPlayServerIp(playSession.netStatus.networkType)
                withPlayPosition(playSession.lastUpdateTime)
                withWatchTime(playSession.duration)
                withPlaySessionId(playSession.sessionId)
                // Status records always carry zero for both block fields; only the stop record
                // reports the session's playCount and bufferTime.
                withPlayingBlockNum(0)
                withPlayingBlockTime(0)
                putExtra("width", playSession.netStatus.errorCount)
                putExtra("height", playSession.netStatus.frameDropCount)
                putExtra("cpu", playSession.netStatus.networkOperator)
                putExtra("netSpeed", playSession.netStatus.bitrate)
                putExtra("videoCache", playSession.netStatus.latency)
                putExtra("audioCache", playSession.netStatus.packetLoss)
            }.build()
        }
    }

    /**
     * Both branches yield Unit, so callers cannot tell whether a record was sent.
     */
    fun reportPlaySuccess() = if (recorder.markFirstFrame()) trackEvent("play_success") {
            VideoPlaySuccess.Builder().apply {
                setEventName(context.referrer ?: "video_play_success")
                setPageName(context.pageName)
                setSdkVersion(recorder.sourceTag)
                setBusinessType(context.businessType2)
                setVideoId(context.videoId)
                setPlayUrl(context.title)
                setPlayDuration(context.duration)
                setStartPlayTime(playSession.createdAt)
                setPlayStartedTime(playSession.startTime)
                setPlayServerIp(playSession.netStatus.networkType)
                setPlaySessionId(playSession.sessionId)
            }.build()
        } else Unit


    /**
     * Only the five listed record types get network and events entries; any other SchemaModel
     * passing through trackEvent keeps its extra map unchanged. Subclasses may override this.
     */
    protected open fun appendExtras(model: SchemaModel) {
        model.extra.apply {
            if (model is VideoPlayStart ||
                    model is VideoPlaySuccess ||
                    model is VideoPlayControl ||
                    model is VideoPlayStatus ||
                    model is VideoPlayStop) {
                put("networkType", recorder.netType)
                put("carrier", recorder.netOperator)
                // Serializing before clearing means events queued since the last record go out
                // once and are not repeated in the next record; reversing the two lines would send
                // an empty list.
                put("events", gson.toJson(playSession.events))
                playSession.events.clear()
            }
        }
    }

    /**
     * Appends and then trims one entry: with 30 queued, adding one gives 31, so poll removes the
     * oldest.
     */
    fun addPlayEvent(eventCode: Int, msg: String) {
        playSession.events.offer(PlayEvent(eventCode, msg))
        // 최근 30개 이벤트만 유지
        if (playSession.events.size > 30) playSession.events.poll()
    }

    /**
     * Bundle.getInt returns 0 for a missing key and orEmpty turns a missing string into an empty
     * one, so each call overwrites all seven fields.
     */
    fun updatePlayNetStatus(extra: Bundle) {
        playSession.netStatus.apply {
            networkType = extra.getString("SERVER_IP").orEmpty()
            errorCount = extra.getInt("VIDEO_WIDTH")
            frameDropCount = extra.getInt("VIDEO_HEIGHT")
            networkOperator = extra.getString("CPU_USAGE").orEmpty()
            bitrate = extra.getInt("NET_SPEED")
            latency = extra.getInt("VIDEO_CACHE")
            packetLoss = extra.getInt("AUDIO_CACHE")
        }
    }

    fun onPause(byUser: Boolean) {
        // Outside a created-but-not-ended session the call is ignored entirely, including the
        // recorder call.
        if (0L != playSession.createdAt && 0L == playSession.endTime) {
            recorder.recordRetry()
            trackPlayControl("pause", byUser)
        }
    }

    fun onResume(position: Long, byUser: Boolean) {
        if (0L != playSession.createdAt && 0L == playSession.endTime) {
            recorder.recordPause(position)
            trackPlayControl("resume", byUser)
        }
    }

    fun onSeek() { trackPlayControl("seek") }

    fun onMuteChanged(muted: Boolean) { trackPlayControl(if (muted) "mute" else "unmute") }

    /**
     * The stored value is what reportPlayStop later sends as its play error.
     */
    fun setPlaybackState(state: Int) { playSession.seekCount = state }

    /**
     * The tag is the control name with a play_ prefix, so seek becomes play_seek; byUser defaults
     * to false, so every caller except pause and resume reports its trigger as lifecycle.
     */
    private fun trackPlayControl(eventName: String, byUser: Boolean = false) = trackEvent("play_$eventName") {
        VideoPlayControl.Builder().apply {
            setEventName(context.referrer ?: "video_play_control")
            setPageName(context.pageName)
            setSdkVersion(recorder.sourceTag)
            setBusinessType(context.businessType2)
            setVideoId(context.videoId)
            setPlayUrl(context.title)
            setPlayDuration(context.duration)
            setStartPlayTime(playSession.createdAt)
            setPlayPosition(playSession.lastUpdateTime)
            setControlType(eventName)
            setTriggerSource(if (byUser) "user" else "lifecycle")
            setPlaySessionId(playSession.sessionId)
        }.build()
    }

    // 재생 종료 이벤트
    fun reportPlayStop() = if (recorder.finishSession()) {
        // Built only when finishSession returns true; otherwise the function returns Unit and
        // nothing is logged.
        trackEvent("play_stop") {
            VideoPlayStop.Builder().apply {
                withEventName(context.referrer ?: "video_play_stop")
                withPageName(context.pageName)
                withSdkVersion(recorder.sourceTag)
                withBusinessType(context.businessType2)
                withVideoId(context.videoId)
                withPlayUrl(context.title)
                withPlayDuration(context.duration)
                withStartPlayTime(playSession.createdAt)
                withPlayStartedTime(playSession.startTime)
                withPlayServerIp(playSession.netStatus.networkType)
                withPlayError(playSession.seekCount)
                withPlayPosition(playSession.lastUpdateTime)
                withWatchTime(playSession.duration)
                withPlayingBlockNum(playSession.playCount)
                withPlayingBlockTime(playSession.bufferTime)
                withPlaySessionId(playSession.sessionId)
            }.build()
        }
    } else Unit

    /**
     * The block runs first, so any state change inside it, as in onPlayStart, happens before
     * extras are added; if the block throws, nothing is sent.
     */
    protected fun trackEvent(tag: String, block: () -> SchemaModel) {
        val model = block()
        appendExtras(model)
        FluentLogger.createEventBuilder().log(model).send()
    }
}
