/*
 * Tracks playback log state for one video across sessions. startSession replaces the current
 * PlaySession, markFirstFrame sets its start time and finishSession stamps its end time. Between
 * those calls, buffering, pauses and retries add to the session, while position, maxPosition and
 * duration stay on the recorder. sessionEnded is cleared by startSession and set by endSession, or
 * by finishSession when playback never began or never reported a position.
 */
package com.telvilia.mobile.domain.livestream.log.video

import java.util.UUID

/**
 * 비디오 플레이 로그 세션 정보
 */
internal class PlayRecorder(video: VideoContext) {
    val videoDuration: Long
        get() = videoContext.duration

    fun recordBuffering(startTime: Long): Boolean {
        // Buffering counts only while a session is playing, meaning its first frame has been seen
        // and it is not finished; the placeholder session has startTime 0, so it never qualifies.
        if (startTime > 0 && session.startTime > 0 && 0L == session.endTime) {
            val bufferTime = System.currentTimeMillis() - startTime
            // Stalls of 200 ms or less are ignored; a 350 ms stall adds 1 to playCount and 350 to
            // bufferTime.
            if (bufferTime > 200) {
                session.apply {
                    playCount++
                    this.bufferTime += bufferTime
                }
                return true
            }
        }
        return false
    }

    fun endSession() {
        sessionEnded = true
    }

    fun recordRetry() {
        session.retryCount++
    }

    fun updatePosition(
        newPosition: Long,
        duration: Long,
    ) {
        with(session) { lastUpdateTime = newPosition }
        position = newPosition
        // Duration only grows, so a reported 0 or shorter value keeps the stored one.
        setVideoDuration(maxOf(videoDuration, duration))
        maxPosition = maxOf(maxPosition, newPosition)
    }

    fun recordPause(pauseStart: Long): Boolean {
        if (pauseStart > 0) {
            val pauseEnd: Long = System.currentTimeMillis()
            val pause = pauseEnd - pauseStart
            if (pause > 0) {
                session.pauseTime += pause
            }
        }
        return false
    }

    fun startSession() {
        sessionCount++
        session =
            PlaySession(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
            )
        sessionEnded = false
    }

    fun finishSession(): Boolean {
        val canFinish = with(session) { createdAt > 0 && 0L == endTime }
        if (canFinish) {
            session.endTime = System.currentTimeMillis()
            if (session.startTime == 0L) {
                sessionEnded = true
            } else {
                sessionEnded = sessionEnded || session.lastUpdateTime == 0L
                if (maxPosition == 0L) {
                    // With no position updates, the played wall time is used instead: end 10000,
                    // start 2000 and pause 3000 give 5000.
                    maxPosition = session.endTime - session.startTime - session.pauseTime
                }
            }
        }

        return canFinish
    }

    fun markFirstFrame(): Boolean {
        // Only the first call per session sets startTime; the placeholder has createdAt 0, so
        // nothing starts before startSession.
        val canStart = with(session) { 0L == startTime && createdAt > 0 }
        if (canStart) {
            session.startTime = System.currentTimeMillis()
        }
        return canStart
    }

    fun setVideoDuration(duration: Long) {
        videoContext.duration = duration
    }

    fun setNetworkInfo(
        netType: String,
        netOperator: String,
    ) {
        this.netType = netType
        this.netOperator = netOperator
    }

    var sessionCount: Int = 0
        private set
    var maxPosition: Long = 0
        private set
    var position: Long = 0
        private set
    var videoContext: VideoContext = video
        private set
    var sourceTag: String = ""
    var sessionEnded: Boolean = true
        private set
    var session: PlaySession = PlaySession("empty", 0L)
        private set
    var netType: String = ""
        private set
    var netOperator: String = ""
        private set

    fun updateVideoContext(vc: VideoContext) {
        // A context with the same content hash is ignored, which keeps the current context and its
        // stored duration.
        if (videoContext.contentHash != vc.contentHash) {
            videoContext = vc
        }
    }
}
