/*
 * Tallies video playback and writes the totals into a click log. markOnPlayed sets the LoggingVO
 * to fill and counts plays, the other mark methods add completed duration and record the pause
 * position, and getVideoSummaryLogging writes into that VO's map in place.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class MediaSummaryLogger(

        private var autoPlayedCount: Int = 0,

        private var completionPlayingCount: Int = 0,

        private var completedDuration: Int = 0,

        private var currentPosition: Int = 0,

        private var videoSummaryLogging: LoggingVO? = null) : VO {

    // 반환 전에 재생 요약 값을 첫 클릭 로그의 mandatory 에 기록
    fun getVideoSummaryLogging(): LoggingVO? {
        videoSummaryLogging?.clickSchemas?.get(0)?.mandatory?.let {
            // One is subtracted and floored at zero: 3 plays log 2, while 0 or 1 log 0.
            it["autoPlayedCount"] = if (autoPlayedCount > 1) autoPlayedCount - 1 else 0
            it["completionPlayingCount"] = completionPlayingCount
            // Integer division by 1000: 30000 completed plus 4500 paused gives 34.
            it["playDuration"] = (completedDuration + currentPosition) / 1000
        }
        return videoSummaryLogging
    }

    fun markOnCompleted(duration: Int?) {
        completionPlayingCount++
        completedDuration += duration ?: 0
    }

    fun markOnPause(position: Int?) {
        currentPosition = position ?: 0
    }

    fun markOnPlayed(videoSummaryLogging: LoggingVO?) {
        this.videoSummaryLogging = videoSummaryLogging
        autoPlayedCount++
    }
}
