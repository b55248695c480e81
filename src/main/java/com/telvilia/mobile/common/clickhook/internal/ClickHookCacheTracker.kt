package com.telvilia.mobile.common.clickhook.internal

import com.telvilia.mobile.common.clickhook.ClickHookManager
import com.telvilia.mobile.common.logger.AMPDomainInfoWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * ClickHook 캐시 데이터 수명주기를 추적하는 통합 cache tracker.
 *
 * 측정 대상:
 *   1) [sessionCount] - 세션 수
 *   2) [snapshotMapEntries] - snapshotMap 총 엔트리 수
 *   3) [viewTreeSnapshotEntries] - viewTreeSnapshot 엔트리 수
 *   4) [viewTreeSnapshotLocalEntries] - 로컬 viewTreeSnapshot 엔트리 수
 *   5) [diffResultEntries] - diff 결과 엔트리 수
 *   6) [noiseBaselineEntries] - noise baseline 엔트리 수
 *   7) [noiseBlacklistEntries] - noise blacklist 크기
 *   8) [nlcRecordsBefore] - NLC 진입 시 기록 크기
 *   9) [nlcRecordsAfter] - NLC 이탈 시 기록 크기
 *  10) [peakNlcRecords] - NLC 최대 관측값
 *  11) [nlcEnterCount] / [nlcExitCount] / [nlcClickCount] - NLC 이벤트 카운터
 *
 * 지표는 AMPDomainInfoWrapper를 통해 `clickHookCache` / `clickHookNlc` 도메인 키로 적재된다.
 *
 * 추정 바이트 수치는 "엔트리 수 x 엔트리 1개당 평균 바이트"로 계산한 근사값임.
 */
internal object ClickHookCacheTracker {

    // 현재 세션 수
    @Volatile private var sessionCount: Int = 0

    // snapshotMap 누적 엔트리
    @Volatile private var snapshotMapEntries: Int = 0
    // viewTreeSnapshot 누적 엔트리
    @Volatile private var viewTreeSnapshotEntries: Int = 0

    // 로컬 viewTreeSnapshot 엔트리 수
    @Volatile private var viewTreeSnapshotLocalEntries: Int = 0

    // diff 결과 엔트리 수
    @Volatile private var diffResultEntries: Int = 0

    // noise baseline 엔트리 수
    @Volatile private var noiseBaselineEntries: Int = 0

    // noise blacklist 크기
    @Volatile private var noiseBlacklistEntries: Int = 0

    // 로컬 viewTreeSnapshot 생성/회수 횟수
    @Volatile private var localVtCreateCount: Int = 0           // 로컬 viewTreeSnapshot 생성 횟수
    @Volatile private var localVtReleaseCount: Int = 0          // 로컬 viewTreeSnapshot 회수 횟수

    // NLC(NoListenerClick) 기록 관측
    @Volatile private var nlcRecordsBefore: Int = 0        // enter 시점 NLC 기록 크기
    @Volatile private var nlcRecordsAfter: Int = 0         // exit 시점 NLC 기록 크기
    @Volatile private var nlcEnterCount: Int = 0           // enter 누적 횟수
    @Volatile private var nlcExitCount: Int = 0            // exit 누적 횟수
    @Volatile private var nlcClickCount: Int = 0           // exit 중 클릭 기록 누적
    @Volatile private var peakNlcRecords: Int = 0          // NLC 최대 관측값

    // 누적 이력 카운터 (증가/감소 빈번 여부 판별용)
    @Volatile private var sessionAddCount: Int = 0
    @Volatile private var sessionRemoveCount: Int = 0
    @Volatile private var sessionClearCount: Int = 0
    @Volatile private var snapMapIncCount: Int = 0
    @Volatile private var snapMapDecCount: Int = 0
    @Volatile private var vtSnapIncCount: Int = 0
    @Volatile private var vtSnapDecCount: Int = 0
    @Volatile private var peakSnapMap: Int = 0
    @Volatile private var peakVtSnap: Int = 0

    private const val BYTES_PER_MAP_VIEW_STATE: Long = 112
    private const val BYTES_PER_LIST_VIEW_STATE: Long = 96
    private const val BYTES_PER_DIFF_ENTRY: Long = 48
    private const val BYTES_PER_BLACKLIST_ENTRY: Long = 32
    private const val BYTES_PER_SESSION_OVERHEAD: Long = 256

    // 근사 바이트 합계의 최대값
    @Volatile private var peakTotalBytes: Long = 0

    // 세션 수 최대값
    @Volatile private var peakSessions: Int = 0

    // 캐시 지표 리포트용 도메인 키
    private const val AMP_KEY = "clickHookCache"
    // NLC(NoListenerClick) 지표 전용 별도 도메인 키
    private const val AMP_KEY_NLC = "clickHookNlc"

    /**
     * NLC 카운터를 [AMP_KEY_NLC] 도메인 키로 리포트한다.
     */
    private fun reportNlcToAMP() {
        // NLC values go to their own domain key and never appear in the cache row.
        runCatching {
            val row = JSONObject().apply {
                put("nlcBefore", nlcRecordsBefore)
                put("nlcAfter", nlcRecordsAfter)
                put("nlcEnter", nlcEnterCount)
                put("nlcExit", nlcExitCount)
                put("nlcClkCnt", nlcClickCount)
                put("peakNlc", peakNlcRecords)
                put("isLowMem", ClickHookManager.getInstance().isPermanentlyDisabled)
            }
            AMPDomainInfoWrapper.putDomainInfo(AMP_KEY_NLC, JSONArray().put(row))
        }
    }

    /**
     * 현재 카운터와 근사 바이트를 [AMP_KEY] 도메인 키로 리포트한다.
     *
     * totalBytes 는 각 항목 근사 바이트의 합계.
     */
    private fun reportToAMP() {
        // Any failure while building or sending the row is swallowed, so reporting never throws
        // into the caller.
        runCatching {
            // Each Int count times a Long constant yields a Long, so byte totals do not wrap at
            // the Int range. Example: 2 sessions give 2 * 256 = 512.
            val sessionBytes = sessionCount * BYTES_PER_SESSION_OVERHEAD
            val smBytes = snapshotMapEntries * BYTES_PER_MAP_VIEW_STATE
            // Shared and local viewTreeSnapshot entries are priced together at the list-view rate,
            // matching the summed "vtSnap" count below.
            val vtBytes = (viewTreeSnapshotEntries + viewTreeSnapshotLocalEntries) * BYTES_PER_LIST_VIEW_STATE
            val diffBytes = diffResultEntries * BYTES_PER_DIFF_ENTRY
            // Baseline entries are priced at the map-view rate, the same as snapshotMap entries.
            val baselineBytes = noiseBaselineEntries * BYTES_PER_MAP_VIEW_STATE
            val blkBytes = noiseBlacklistEntries * BYTES_PER_BLACKLIST_ENTRY
            // Example: 2 sessions, 10 snapMap, 5+3 vtSnap, 4 diff, 0 baseline and 6 blacklist
            // entries give 512 + 1120 + 768 + 192 + 0 + 192 = 2784.
            val totalBytes = sessionBytes + smBytes + vtBytes + diffBytes + baselineBytes + blkBytes
            // The peak is raised before the row is built, so a row's peakTotalBytes is never below
            // its own totalBytes.
            if (totalBytes > peakTotalBytes) peakTotalBytes = totalBytes
            val row = JSONObject().apply {
                put("sessions", sessionCount)
                put("sessionBytes", sessionBytes)
                put("snapMap", snapshotMapEntries)
                put("snapMapBytes", smBytes)
                put("vtSnap", viewTreeSnapshotEntries + viewTreeSnapshotLocalEntries)
                put("vtSnapBytes", vtBytes)
                put("diff", diffResultEntries)
                put("diffBytes", diffBytes)
                put("noiseBase", noiseBaselineEntries)
                put("noiseBaseBytes", baselineBytes)
                put("blacklist", noiseBlacklistEntries)
                put("blacklistBytes", blkBytes)
                put("totalBytes", totalBytes)
                put("peakSessions", peakSessions)
                put("peakTotalBytes", peakTotalBytes)
                put("sAdd", sessionAddCount)
                put("sRm", sessionRemoveCount)
                put("sClr", sessionClearCount)
                put("smInc", snapMapIncCount)
                put("smDec", snapMapDecCount)
                put("vtInc", vtSnapIncCount)
                put("vtDec", vtSnapDecCount)
                put("peakSM", peakSnapMap)
                put("peakVT", peakVtSnap)
                put("vtC", localVtCreateCount)
                put("vtR", localVtReleaseCount)
                // This is read on every report, so each row carries the manager's state at that
                // moment.
                put("isLowMem", ClickHookManager.getInstance().isPermanentlyDisabled)
            }
            AMPDomainInfoWrapper.putDomainInfo(AMP_KEY, JSONArray().put(row))
        }
    }

    /**
     * The diff count is additive. Release subtracts the same kind of count.
     */
    fun onDiffResultCreated(count: Int) {
        runCatching {
            diffResultEntries += count
            reportToAMP()
        }
    }

    fun onDiffResultReleased(count: Int) {
        runCatching {
            // Releasing more than was recorded clamps the count at zero instead of letting it go
            // negative.
            diffResultEntries = (diffResultEntries - count).coerceAtLeast(0)
            reportToAMP()
        }
    }

    /**
     * 로컬 viewTreeSnapshot 생성 시 엔트리 수와 생성 횟수를 갱신하고 리포트한다.
     */
    fun onLocalViewTreeSnapshotCreated(count: Int) {
        runCatching {
            viewTreeSnapshotLocalEntries += count
            localVtCreateCount++
            reportToAMP()
        }
    }

    /**
     * 로컬 viewTreeSnapshot 회수 시 엔트리 수와 회수 횟수를 갱신하고 리포트한다.
     */
    fun onLocalViewTreeSnapshotReleased(count: Int) {
        runCatching {
            // Clamped at zero like the diff count, and the release counter still increments even
            // when nothing was left to subtract.
            viewTreeSnapshotLocalEntries = (viewTreeSnapshotLocalEntries - count).coerceAtLeast(0)
            localVtReleaseCount++
            reportToAMP()
        }
    }

    /**
     * NLC 진입 시 기록 크기를 저장하고 최대값을 갱신한다.
     */
    fun onNoListenerClickEnter(nlcSize: Int) {
        runCatching {
            // Only the latest enter size is kept, and each call overwrites the previous one.
            nlcRecordsBefore = nlcSize
            nlcEnterCount++
            if (nlcSize > peakNlcRecords) peakNlcRecords = nlcSize
            // The peak covers sizes seen at both enter and exit.
            reportNlcToAMP()
        }
    }

    /**
     * NLC 이탈 시 기록 크기를 저장하고, 클릭 기록 여부와 최대값을 갱신한다.
     */
    fun onNoListenerClickExit(nlcSizeAfter: Int, recordClicked: Boolean) {
        runCatching {
            nlcRecordsAfter = nlcSizeAfter
            nlcExitCount++
            if (recordClicked) nlcClickCount++
            if (nlcSizeAfter > peakNlcRecords) peakNlcRecords = nlcSizeAfter
            reportNlcToAMP()
        }
    }

    fun onNoiseBaselineCreated(count: Int) {
        runCatching {
            // The baseline count replaces the previous value rather than adding to it, and release
            // sets it back to zero.
            noiseBaselineEntries = count
            reportToAMP()
        }
    }

    fun onNoiseBaselineReleased() {
        runCatching {
            noiseBaselineEntries = 0
            reportToAMP()
        }
    }

    fun onNoiseBlacklistChanged(size: Int) {
        runCatching {
            // The blacklist size is taken as an absolute value, not a delta.
            noiseBlacklistEntries = size
            reportToAMP()
        }
    }

    /**
     * 세션 관련 카운트 snapshot을 갱신한다.
     *
     * [sessionCount]: 세션 수
     * [totalSnapshotMapEntries]: 모든 세션 snapshotMap 엔트리 Sum
     * [totalViewTreeSnapshotEntries]: 모든 세션 viewTreeSnapshot 엔트리 Sum
     */
    fun onSessionsChanged(sessionCount: Int, totalSnapshotMapEntries: Int, totalViewTreeSnapshotEntries: Int) {
        runCatching {
            // Previous values must be read before the fields are overwritten, because the
            // increase/decrease counters compare against them.
            val prevSessions = this.sessionCount
            val prevSnapMap = this.snapshotMapEntries
            val prevVtSnap = this.viewTreeSnapshotEntries
            // Negative inputs are stored as zero, so the comparisons and peaks below never see a
            // negative count.
            this.sessionCount = sessionCount.coerceAtLeast(0)
            this.snapshotMapEntries = totalSnapshotMapEntries.coerceAtLeast(0)
            this.viewTreeSnapshotEntries = totalViewTreeSnapshotEntries.coerceAtLeast(0)
            // Branch order matters here. A drop to zero counts only as a clear, not also as a
            // remove. An unchanged count bumps nothing.
            when {
                this.sessionCount > prevSessions -> sessionAddCount++
                this.sessionCount == 0 && prevSessions > 0 -> sessionClearCount++
                this.sessionCount < prevSessions -> sessionRemoveCount++
            }
            when {
                // These counters go up by one per call, whatever the size of the change.
                this.snapshotMapEntries > prevSnapMap -> snapMapIncCount++
                this.snapshotMapEntries < prevSnapMap -> snapMapDecCount++
            }
            when {
                this.viewTreeSnapshotEntries > prevVtSnap -> vtSnapIncCount++
                this.viewTreeSnapshotEntries < prevVtSnap -> vtSnapDecCount++
            }
            if (this.sessionCount > peakSessions) peakSessions = this.sessionCount
            if (this.snapshotMapEntries > peakSnapMap) peakSnapMap = this.snapshotMapEntries
            if (this.viewTreeSnapshotEntries > peakVtSnap) peakVtSnap = this.viewTreeSnapshotEntries
            reportToAMP()
        }
    }

    /**
     * This also clears every peak and history counter and sends no report, so the next row
     * reflects only events after this call.
     */
    internal fun reset() {
        sessionCount = 0
        snapshotMapEntries = 0
        viewTreeSnapshotEntries = 0
        viewTreeSnapshotLocalEntries = 0
        diffResultEntries = 0
        noiseBaselineEntries = 0
        noiseBlacklistEntries = 0
        sessionAddCount = 0
        sessionRemoveCount = 0
        sessionClearCount = 0
        snapMapIncCount = 0
        snapMapDecCount = 0
        vtSnapIncCount = 0
        vtSnapDecCount = 0
        peakSnapMap = 0
        peakVtSnap = 0
        localVtCreateCount = 0
        localVtReleaseCount = 0
        peakSessions = 0
        peakTotalBytes = 0
        nlcRecordsBefore = 0
        nlcRecordsAfter = 0
        nlcEnterCount = 0
        nlcExitCount = 0
        nlcClickCount = 0
        peakNlcRecords = 0
    }

}
