/*
 * Holds one URL's impression state: running start times and totals for exposure and viewing,
 * trigger and report flags, video duration and watch time, and the watch and viewed times captured
 * at each report. The tracker writes most fields directly. isRepeatReport and the two eligibility
 * methods decide whether another report may go out, and updateReported records one. Both reset
 * overloads restore the initial state; the second also retargets the record.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import com.telvilia.mobile.foundation.dto.VO

class BpvaImpressionRecord(
    viewUrl: String,
    videoType: Boolean
) : VO {
    var viewUrl = viewUrl
        private set
    var videoType = videoType
        private set
    var updated = false
    var startExposedTime = 0L
    var startViewedTime = 0L
    var triggered = false
    var reportedCompleted = false
        private set

    var totalExposedTime = 0L
    var totalViewedTime = 0L

    var reportedOnce = false
    var reportedTwice = false

    var videoDuration = 0L
    var videoWatchTime = 0L

    val reportedWatchTimeRecord = mutableListOf<Long>()
    val reportedViewedTimeRecord = mutableListOf<Long>()

    var reportedTime = 0L

    /**
     * No history means not a repeat, and under 1000 ms viewed is always a repeat. For video,
     * watchDiff adds viewing since the last report to the last reported watch time. Example: last
     * report at viewed 2500 and watch 2000, now viewed 3500, gives diff 1000 and watchDiff 3000,
     * so it is not a repeat. Non-video records with history never count as repeats.
     */
    fun isRepeatReport(): Boolean {
        val viewedTimeHistory = reportedViewedTimeRecord.lastOrNull() ?: return false
        if (totalViewedTime < 1000L) return true
        if (videoType) {
            val diff = totalViewedTime - viewedTimeHistory
            val watchDiff = (reportedWatchTimeRecord.lastOrNull() ?: 0L) + diff
            if (watchDiff >= 3000L && viewedTimeHistory < 3000L) return false
            if (watchDiff >= 10_000L && viewedTimeHistory < 10_000L && viewedTimeHistory >= 3000L) return false
            return diff == 0L || watchDiff < 3000L
        }
        return false
    }

    /**
     * A triggered non-video record always qualifies. A video's first report needs 3000 ms watched
     * or a known duration under 3000 (a 2000 ms clip qualifies at 0 watched); its second needs
     * 10000 ms watched.
     */
    fun isReportedAble(): Boolean {
        if (!triggered) {
            return false
        }
        if (!videoType) {
            return true
        }
        // 3초 이하 재생 영상인 경우 무조건 3초 정책을 우선시
        if (!reportedOnce) {
            if (videoWatchTime >= 3000L || (videoDuration < 3000L && videoDuration > 0L)) {
                return true // once
            }
        }
        if (!reportedTwice && videoWatchTime >= 10_000L) {
            return true // twice
        }
        return false
    }

    /**
     * The first report is always allowed; later ones need 1000 ms viewed and, for video, watch
     * time past the next 3000 or 10000 mark.
     */
    fun isReportedAbleForUnschedule(): Boolean {
        val viewedTimeHistory = reportedViewedTimeRecord.lastOrNull() ?: return true
        if (totalViewedTime < 1000L) return false
        if (videoType) {
            val watchTimeHistory = reportedWatchTimeRecord.lastOrNull() ?: 0L
            if (watchTimeHistory < 3000L && videoWatchTime < 3000L) return false
            if (watchTimeHistory >= 3000L && watchTimeHistory < 10000L && videoWatchTime < 10000L) return false
        }
        return true
    }

    fun reset() {
        totalExposedTime = 0L
        totalViewedTime = 0L
        startExposedTime = 0L
        startViewedTime = 0L
        reportedTime = 0L
        videoWatchTime = 0L
        videoDuration = 0L
        updated = false
        triggered = false
        reportedOnce = false
        reportedTwice = false
        reportedCompleted = false
        reportedWatchTimeRecord.clear()
        reportedViewedTimeRecord.clear()
    }

    /**
     * Flags are recomputed from current values. Example: a triggered video with duration 8000 and
     * 4000 watched gets reportedOnce true and reportedTwice false. reportedCompleted is true
     * because the clip is under 10000 ms.
     */
    fun updateReported() {
        reportedOnce = triggered && !(videoType && videoWatchTime < BpvaAdzerkImpressionTracker.REPORT_WATCH_VIDEO3S &&
                (videoDuration >= BpvaAdzerkImpressionTracker.REPORT_WATCH_VIDEO3S || videoDuration <= 0L))
        reportedTwice = videoType && triggered && videoWatchTime >= BpvaAdzerkImpressionTracker.REPORT_WATCH_VIDEO10S
        reportedCompleted = reportedOnce && (reportedTwice || !videoType ||
                (videoDuration > 0L && videoDuration < BpvaAdzerkImpressionTracker.REPORT_WATCH_VIDEO10S))
        reportedWatchTimeRecord.add(videoWatchTime)
        reportedViewedTimeRecord.add(totalViewedTime)
    }

    /**
     * Returns this so updateExposure can reuse the spare record in one expression.
     */
    fun reset(viewUrl: String, videoType: Boolean): BpvaImpressionRecord {
        reset()
        this.viewUrl = viewUrl
        this.videoType = videoType
        return this
    }
}
