/*
 * Measures how long each ad view URL stays exposed (any visible fraction above 0.0001) and viewed
 * (at least half visible), then reports impressions by requesting that URL with the capped times
 * appended as query parameters. Callers pass visibility to updateExposure, which creates or
 * updates a BpvaImpressionRecord keyed by URL and posts reportTask on the handler.
 * reportPendingRecords then polls about every 100 ms, folding running intervals into totals and
 * reporting once a record qualifies. reportAllRecords, reportUpdatedRecords and finishRecord force
 * report attempts outside that loop. The records map and timing fields are plain mutable state
 * touched both by the handler task and by the public methods.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import android.os.Handler
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.livestream.util.appendQueryParam
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * unscheduledReportEnabled switches on the fallback pass in reportAllRecords; adSharedPref
 * supplies the time limits, which are read once when the tracker is built.
 */
class BpvaAdzerkImpressionTracker(
    private val handler: Handler,
    private val unscheduledReportEnabled: Boolean,
    private val adSharedPref: AdSharedPref
) {
    enum class ImpressionEvent {
        EXPOSED, VIEWED, TRIGGERED, REPORTED;

        /**
         * Maps each event one to one onto the matching VideoAdsImpression trigger type.
         */
        fun toImpressionTriggerType(): VideoAdsImpression.TriggerType {
            return when (this) {
                EXPOSED -> VideoAdsImpression.TriggerType.EXPOSE
                VIEWED -> VideoAdsImpression.TriggerType.VIEW
                TRIGGERED -> VideoAdsImpression.TriggerType.TRIGGER
                REPORTED -> VideoAdsImpression.TriggerType.REPORT
            }
        }
    }

    interface ImpressionEventListener {
        /**
         * Called before each report attempt that passes the trigger and repeat checks, with a map
         * cleared just before; Long values put under "videoDuration" or "videoWatchedTime"
         * overwrite the record's video fields, and every entry becomes a query parameter.
         */
        fun onPrepareImpressionReport(record: BpvaImpressionRecord, params: MutableMap<String, Any>)

        fun onImpressionEvent(record: BpvaImpressionRecord, event: ImpressionEvent)
    }

    companion object {
        /**
         * Milliseconds; the 3 s and 10 s marks drive the record's first and second video report
         * rules.
         */
        const val REPORT_WATCH_VIDEO3S = 3000L
        const val REPORT_WATCH_VIDEO10S = 10000L
        const val REPORT_PA_VIEWED = 1000L
        const val REPEATED_REPORT_THRESHOLD = 250L
    }

    /**
     * minExposedTime and minViewedTime gate update, fallback and finish reports, the max values
     * cap reported times, and maxViewedTime is also the viewed time at which updateTimes marks a
     * record triggered.
     */
    private val minViewedTime = adSharedPref.minViewedTime
    private val minExposedTime = adSharedPref.minExposedTime
    private val maxExposedTime = adSharedPref.maxExposedTime
    private val maxViewedTime = adSharedPref.maxViewedTime
    private var enabled = true
    /**
     * Wall-clock time of the last poll or forced report; computeDelay measures from it to keep
     * polls roughly 100 ms apart.
     */
    private var lastCheckTime = 0L
    private val listeners = CopyOnWriteArrayList<ImpressionEventListener>()
    private val records = mutableMapOf<String, BpvaImpressionRecord>()
    /**
     * One map reused for every report; prepareReportParams clears it, so its contents are valid
     * only until the next report attempt.
     */
    private var preparedParams = mutableMapOf<String, Any>()
    private val reportTask = Runnable {
        reportPendingRecords()
    }
    /**
     * Scratch record for URLs not yet tracked, so visibility updates that change nothing allocate
     * no record; updateExposure promotes it into records once it changes.
     */
    private var spareRecord = BpvaImpressionRecord("", false)

    private fun notifyImpressionEvent(record: BpvaImpressionRecord, event: ImpressionEvent) {
        listeners.forEach { listener -> listener.onImpressionEvent(record, event) }
    }

    /**
     * Listener values win over the record: a value supplied by a listener is copied into the
     * record (a non-Long value becomes 0). Otherwise a video record adds its own value. A
     * non-video record without listener values gets neither key.
     */
    private fun prepareReportParams(record: BpvaImpressionRecord): MutableMap<String, Any> {
        preparedParams.clear()
        listeners.forEach { listener -> listener.onPrepareImpressionReport(record, preparedParams) }
        if (preparedParams.containsKey("videoDuration")) {
            record.videoDuration = (preparedParams["videoDuration"] as? Long) ?: 0L
        } else if (record.videoType) {
            preparedParams["videoDuration"] = record.videoDuration
        }
        if (preparedParams.containsKey("videoWatchedTime")) {
            record.videoWatchTime = (preparedParams["videoWatchedTime"] as? Long) ?: 0L
        } else if (record.videoType) {
            preparedParams["videoWatchedTime"] = record.videoWatchTime
        }
        return preparedParams
    }

    /**
     * Scheduled pass: each record not yet completed has elapsed time folded in and gets a
     * scheduled report attempt. The task reposts itself only while some record is still in view
     * (startViewedTime > 0) and tracking is enabled, so polling stops on its own when nothing is
     * on screen.
     */
    private fun reportPendingRecords() {
        val now = System.currentTimeMillis()
        var hasRecord = false
        // Iterates a snapshot so the map may change during listener callbacks.
        records.values.toList().forEach {
            if (!it.reportedCompleted) {
                // Both branches just run updateTimes once; its result does not affect what
                // follows.
                if (it.triggered) {
                    // 트리거 이후는 재계산후 즉시 시도
                    updateTimes(it, now)
                } else if (updateTimes(it, now)) {
                    // 갱신된 시간 기준으로 트리거를 둠
                }
                tryReport(it, 0, true)
                if (!hasRecord && !it.reportedCompleted && it.startViewedTime > 0) {
                    hasRecord = true
                }
            }
        }
        lastCheckTime = now
        // Removing first keeps at most one pending reportTask before reposting.
        handler.removeCallbacks(reportTask)
        // 아직 보고해야할 레코드가 있다면 다음 보고 스케줄
        if (hasRecord && enabled) {
            handler.postDelayed(reportTask, computeDelay(false))
        }
    }

    /**
     * The delay never drops below 16 ms. With eliminateElapsed the 100 ms interval counts from
     * lastCheckTime: checked 40 ms ago gives 60 ms, checked 150 ms ago gives 0, raised to 16 ms.
     */
    private fun computeDelay(eliminateElapsed: Boolean): Long {
        return max(
            16L, if (eliminateElapsed) {
                val ignoreTime = System.currentTimeMillis() - lastCheckTime
                if (ignoreTime > 100L) {
                    0L
                } else {
                    100L - ignoreTime
                }
            } else {
                100L
            }
        )
    }

    /**
     * Active means viewing has started or accumulated and the record is not completed; setEnabled
     * uses this to decide whether to restart polling.
     */
    private fun isActiveRecord(it: BpvaImpressionRecord): Boolean {
        return (it.startViewedTime != 0L || it.totalViewedTime != 0L) && !it.reportedCompleted
    }

    /**
     * updateReported recomputes the record's flags and appends its history before the request goes
     * out, so later isRepeatReport checks compare against this report.
     */
    private fun sendReport(record: BpvaImpressionRecord, params: Map<String, Any>?, shouldRecord: Boolean) {
        var url = record.viewUrl
        // 보고 및 시간 초기화
        val exposedTime = record.totalExposedTime.coerceAtMost(maxExposedTime)
        val viewedTime = record.totalViewedTime.coerceAtMost(maxViewedTime)
        url = url.appendQueryParam("exposedTime", exposedTime.toString())
        url = url.appendQueryParam("viewedTime", viewedTime.toString())
        if (!params.isNullOrEmpty()) {
            params.forEach {
                url = url.appendQueryParam(it.key, it.value.toString())
            }
        }
        record.updated = false
        record.updateReported()
        record.reportedTime = System.currentTimeMillis()
        ExternalUrlLogRequester.getInstance()
            .sendLogByExternalUrl(url, ExternalUrlLogRequester.LogType.VIEW_IMPRESSION)
        notifyImpressionEvent(record, ImpressionEvent.REPORTED)
    }

    /**
     * Returns true only when a report was sent. Gates apply in order: the trigger-specific
     * condition, the record's repeat check, then isReportedAble for scheduled reports or
     * isReportedAbleForUnschedule otherwise. Params are prepared before the last gate because it
     * reads the video fields they may overwrite.
     */
    private fun tryReport(record: BpvaImpressionRecord, trigger: Int, normal: Boolean): Boolean {
        var reported = false
        // 0: 스케줄 보고, 1: 전체 보고, 2: 갱신 보고, 그 외: 종료 보고
        val triggerAble = when (trigger) {
            // Scheduled reports of video records also wait for 3000 ms of viewed time.
            0 -> record.triggered && !(record.videoType && record.totalViewedTime < REPORT_WATCH_VIDEO3S)
            // Update reports need only exposure or viewing above the minimums, not a trigger.
            2 -> (record.totalExposedTime > minExposedTime || record.totalViewedTime > minViewedTime)
            // A normal full report needs a trigger; the fallback pass (normal false) accepts the
            // minimum thresholds instead.
            1 -> {
                if (normal) record.triggered
                else (record.totalExposedTime > minExposedTime || record.totalViewedTime > minViewedTime)
            }
            else -> record.triggered
        }
        val isRepeated = record.isRepeatReport()
        if (triggerAble && !isRepeated) {
            val params = prepareReportParams(record)
            if (if (trigger == 0) record.isReportedAble() else record.isReportedAbleForUnschedule()) {
                sendReport(
                    record,
                    params,
                    shouldRecord = true
                )
                reported = true
            }
        }
        return reported
    }

    /**
     * Folds running intervals into the totals and restarts them at nowTime, so the same span is
     * never counted twice: total viewed 2000 with viewing started 1500 ms ago becomes 3500, with
     * the start moved to now. Returns the record's updated flag, which may have been set earlier,
     * not only by this call.
     */
    private fun updateTimes(record: BpvaImpressionRecord, nowTime: Long): Boolean {
        var viewedTime = record.totalViewedTime
        var exposedTime = record.totalExposedTime
        if (record.startViewedTime > 0L) {
            // 누적된 뷰 시간에 현재가지 유지된 시간을 더함
            viewedTime += nowTime - record.startViewedTime
            if (record.totalViewedTime < viewedTime) {
                record.totalViewedTime = viewedTime
                record.startViewedTime = nowTime
                record.updated = true
            }
        }
        if (record.startExposedTime > 0L) {
            // 누적된 노출 시간에 현재까지 유지된 시간을 더함
            exposedTime += nowTime - record.startExposedTime
            if (record.totalExposedTime < exposedTime) {
                record.totalExposedTime = exposedTime
                record.startExposedTime = nowTime
                record.updated = true
            }
        }
        // Fires TRIGGERED once per record, since triggered stays true until reset.
        if (!record.triggered && viewedTime >= maxViewedTime) {
            record.triggered = true
            record.updated = true
            notifyImpressionEvent(record, ImpressionEvent.TRIGGERED)
        }
        return record.updated
    }

    /**
     * Cancels polling and drops all records and listeners; the spare record and the enabled flag
     * remain.
     */
    fun release() {
        handler.removeCallbacks(reportTask)
        records.clear()
        listeners.clear()
    }

    fun filterRecords(block: BpvaImpressionRecord.() -> Boolean): List<BpvaImpressionRecord> {
        val filtered = mutableListOf<BpvaImpressionRecord>()
        records.values.toList().forEach { if (it.block()) filtered.add(it) }
        return filtered
    }

    /**
     * Only records never reported once are tried, and an update-style attempt still needs
     * isReportedAbleForUnschedule.
     */
    fun reportUpdatedRecords() {
        val now = System.currentTimeMillis()
        lastCheckTime = now
        records.values.toList().forEach {
            if (!it.reportedOnce && (updateTimes(it, now) || it.updated)) {
                tryReport(it, 2, true)
            }
        }
    }

    /**
     * Runs the normal pass and then, if the constructor flag allows it, a fallback pass for any
     * record still unreported.
     */
    fun reportAllRecords() {
        val now = System.currentTimeMillis()
        lastCheckTime = now
        records.values.toList().forEach {
            if (!it.reportedOnce) {
                updateTimes(it, now)
                tryReport(it, 1, true)
            }
            // 혹시 보고 되지 아니한 레코드가 있다면 예외 처리
            if (!it.reportedOnce && unscheduledReportEnabled) {
                tryReport(it, 1, false)
            }
        }
    }

    /**
     * Unknown URLs are ignored. With sendReport true, a pending record gets an update-style
     * attempt and is then reset for reuse under the same URL. With false, it gets a final attempt
     * only if already triggered and keeps its state.
     */
    fun finishRecord(viewUrl: String, sendReport: Boolean) {
        val record = records[viewUrl] ?: return
        if (!record.reportedOnce) {
            // 보고가 완료되지 않은 레코드를 종료하는 경우 기간 내 보고 시도
            val scope = if (sendReport) {
                2
            } else {
                3
            }
            updateTimes(record, System.currentTimeMillis())
            tryReport(record, scope, true)
        }
        if (sendReport) {
            record.reset()
        }
    }

    fun getRecord(viewUrl: String): BpvaImpressionRecord? {
        return records[viewUrl]
    }

    /**
     * Setting the same value does nothing; a change always cancels the pending poll, and enabling
     * restarts it only if some record is active.
     */
    fun setEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            this.enabled = enabled
            handler.removeCallbacks(reportTask)
            if (enabled && filterRecords(::isActiveRecord).any()) {
                handler.postDelayed(reportTask, computeDelay(false))
            }
        }
    }

    /**
     * Returns whether the record changed. Rising above a threshold opens an interval and dropping
     * below closes it into the total: exposure 0.3 starts exposure but not viewing, and a later
     * 0.0 adds the elapsed exposure time. EXPOSED and VIEWED fire only when an interval opens
     * while its total is still zero. Completed records are left untouched.
     */
    fun updateExposure(viewUrl: String, exposure: Float, isVideo: Boolean): Boolean {
        val record = records[viewUrl] ?: spareRecord.reset(viewUrl, isVideo)
        if (!record.reportedCompleted) {
            val isViewed = (exposure >= 0.5F)
            var isExposedTriggered = false
            var isViewedTriggered = false
            // 노출에 있을때 시작 시간 기록
            if (exposure > 0.0001F && record.startExposedTime == 0L) {
                isExposedTriggered = record.totalExposedTime == 0L
                record.startExposedTime = System.currentTimeMillis()
                record.updated = true
            }
            // 보여질 영역 안에 있을때 시작 시간 기록
            if (isViewed && record.startViewedTime == 0L) {
                isViewedTriggered = record.totalViewedTime == 0L
                // 보여질때 시작 시간 기록
                record.startViewedTime = System.currentTimeMillis()
                record.updated = true
            }
            // 노출 구간을 지나며 유지된 시간을 누적
            if (exposure <= 0.0001F && record.startExposedTime > 0L) {
                val exposedTime = System.currentTimeMillis() - record.startExposedTime
                // A zero-length interval stays open instead of being closed.
                if (exposedTime > 0L) {
                    record.totalExposedTime += exposedTime
                    record.startExposedTime = 0L
                    record.updated = true
                }
            }
            // 보여짐 영역을 지나며 유지된 시간을 누적
            if (exposure < 0.5F && record.startViewedTime > 0L) {
                val viewedTime = System.currentTimeMillis() - record.startViewedTime
                if (viewedTime > 0L) {
                    record.totalViewedTime += viewedTime
                    record.startViewedTime = 0L
                    record.updated = true
                }
            }
            // 스페어 레코드는 트래킹 레코드로 변경
            if (record === spareRecord) {
                if (record.updated) {
                    records[record.viewUrl] = spareRecord
                    spareRecord = BpvaImpressionRecord("", false)
                } else {
                    spareRecord.reset()
                }
            }
            // 상태 변화가 있다면 루프 내 보고 가능성있는 레코드가 발생했는지 확인
            if (isExposedTriggered || isViewedTriggered || isViewed) {
                if (isExposedTriggered) {
                    notifyImpressionEvent(record, ImpressionEvent.EXPOSED)
                }
                if (isViewedTriggered) {
                    notifyImpressionEvent(record, ImpressionEvent.VIEWED)
                }
                // 보고 가능성이 있는 상태가 있다면 스케줄에 개입
                if (isViewed && enabled) {
                    handler.removeCallbacks(reportTask, null)
                    handler.postDelayed(reportTask, computeDelay(true))
                }
            }
        }
        return record.updated
    }

    /**
     * Duplicate registrations are ignored; the copy-on-write list lets callbacks add or remove
     * listeners during notification.
     */
    fun addListener(listener: ImpressionEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ImpressionEventListener) {
        listeners.remove(listener)
    }
}
