/*
 * Holds the counters and timestamps of one playback session; PlayRecorder updates them, and
 * duration derives active play time.
 */
package com.telvilia.mobile.domain.livestream.log.video

import java.util.LinkedList

/**
 * 비디오 플레이 세션 로그 정보
 */
internal class PlaySession(sessionId: String, createdAt: Long) {
    val sessionId: String = sessionId
    val createdAt: Long = createdAt
    val netStatus: PlayNetStatus = PlayNetStatus()
    var startTime: Long = 0
    var endTime: Long = 0
    var seekCount = 0
    var retryCount = 0
    var playCount = 0

    /**
     * 버퍼링 시간
     */
    var bufferTime: Long = 0
    var pauseTime: Long = 0
    var lastUpdateTime: Long = 0

    val events: LinkedList<Any> = LinkedList<Any>()

    val duration: Long
        get() {
            // Pauses are excluded, and an unfinished session uses the current clock: start 1000,
            // now 9000 and pause 2000 give 6000.
            return when {
                startTime == 0L -> 0L
                endTime == 0L -> System.currentTimeMillis() - startTime - pauseTime
                else -> endTime - startTime - pauseTime
            }
        }

}
