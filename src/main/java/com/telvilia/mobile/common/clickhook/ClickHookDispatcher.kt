/*
 * Watches whether a click visibly changes the screen and reports clicks that seem to get no
 * response. The public setters and getters take listener-registration calls for views, tabs, menus
 * and navigation widgets. When hooking is on for the current page, they store wrapped listeners
 * from ListenerWrappers; for a target of another type they call the named method by reflection.
 * onBeforeClick captures the view tree and opens a CheckSession, and onAfterClick schedules a
 * delayed analysis on the main thread that diffs the tree and reports "click_no_response" when
 * nothing changed. The shared concurrent maps and the per-session page and window listeners must
 * be torn down through removeListeners and removeSession.
 */
package com.telvilia.mobile.common.clickhook

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.PopupMenu
import android.widget.RadioGroup
import androidx.appcompat.widget.ListPopupWindow
import com.telvilia.mobile.common.clickhook.callback.ClickContext
import com.telvilia.mobile.common.clickhook.callback.ClickResult
import com.telvilia.mobile.common.clickhook.callback.ViewState
import com.telvilia.mobile.common.clickhook.callback.ViewTreeDiff
import com.telvilia.mobile.common.clickhook.callback.ViewTreeSnapshot
import com.telvilia.mobile.common.clickhook.config.ClickHookConfig
import com.telvilia.mobile.common.clickhook.internal.ClickHookCacheTracker
import com.telvilia.mobile.common.clickhook.internal.NoiseManager
import com.telvilia.mobile.common.clickhook.internal.NoiseSampler
import com.telvilia.mobile.common.clickhook.internal.ResponseFunnel
import com.telvilia.mobile.common.clickhook.internal.ViewIdentityHelper
import com.telvilia.mobile.common.clickhook.provider.PageInfoProvider
import com.telvilia.mobile.common.clickhook.provider.WindowTracker
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 클릭 후킹 이벤트 디스패처
 */
object ClickHookDispatcher {

    /**
     * Per-click state held from onBeforeClickInternal until removeSession. viewKey indexes
     * activeSessions and pageKey indexes checkingPages. When isGroupC() is true only
     * beforeSnapshotMap is filled, otherwise only beforeViewTreeSnapshot, and removeSession nulls
     * both so the tree data can be collected. hasPageChange is set by the page and window
     * listeners. processed lets onTimeout run its analysis at most once.
     */
    internal class CheckSession(
        val sessionId: Long,
        val viewKey: Int,
        val pageKey: Int,
        val activityOnlyPageKey: Int = 0,
        val context: ClickContext,
        val startTime: Long,
        var beforeViewTreeSnapshot: ViewTreeSnapshot? = null,
        var beforeSnapshotMap: HashMap<Int, ViewState>? = null,
        val beforeActivityClassName: String?,
        val beforeFragmentClassName: String?,
        val beforeWindowCount: Int,
        val beforeClickDurationMs: Long,
        val manager: ClickHookManager,
        val hasPageChange: AtomicBoolean = AtomicBoolean(false),
        val processed: AtomicBoolean = AtomicBoolean(false)
    ) {
        /**
         * Set by setupTimeoutAndAnalyze and posted to mainHandler; removeListeners cancels it and
         * sets all three listener fields to null.
         */
        var timeoutRunnable: Runnable? = null
        var pageChangeListener: PageInfoProvider.OnPageChangeListener? = null
        var windowChangeListener: WindowTracker.OnWindowChangeListener? = null
        /**
         * Filled by onAfterClickInternal: click time elapsed minus the before-click overhead.
         * afterClickStartTime stays 0 until then, and once it is non-zero a repeated onAfterClick
         * for the same session is ignored.
         */
        var clickDurationMs: Long = 0
        var afterClickStartTime: Long = 0
    }

    private const val TAG = "ClickHook"

    /**
     * Bounds for clickRecords: at most 10 entries, with entries idle for more than 15 s dropped by
     * a sweep that runs at most once per 15 s.
     */
    private const val CLICK_RECORDS_MAX_SIZE = 10
    private const val CLICK_RECORDS_MAX_AGE_MS = 15_000L
    private const val CLICK_RECORDS_CLEANUP_INTERVAL_MS = 15_000L

    /**
     * Sessions whose startTime is more than 5 s old are dropped by cleanupStaleSessions, which
     * scans at most once per 10 s.
     */
    private const val SESSION_MAX_AGE_MS = 5_000L

    private const val SESSION_CLEANUP_INTERVAL_MS = 10_000L
    @Volatile
    private var lastSessionCleanupTime = 0L

    @Volatile
    private var lastClickRecordsCleanupTime = 0L

    /**
     * Activity 클래스명만으로 만든 페이지 키 ("activity|null"의 해시).
     */
    internal fun computeActivityOnlyPageKey(activityClassName: String?): Int = try {
        "$activityClassName|null".hashCode()
    } catch (_: Throwable) {
        // Zero is returned only if building or hashing the string throws. With no fragment,
        // computeFullPageKey builds the same "A|null" string for activity "A", so the two keys are
        // equal for that page.
        0
    }

    /**
     * activity|fragment 풀 페이지 키.
     */
    internal fun computeFullPageKey(activityClassName: String?, fragmentClassName: String?): Int = try {
        "$activityClassName|$fragmentClassName".hashCode()
    } catch (_: Throwable) {
        // Example: activity "MainActivity" and fragment "HomeFragment" hash the string
        // "MainActivity|HomeFragment"; two null names give "null|null".
        0
    }

    /**
     * sanitizeClassName keeps the first 500 characters and appends "...", so a stored name is at
     * most 503 characters.
     */
    private const val MAX_CLASS_NAME_LENGTH = 500

    /**
     * Every public hook entry point throws NullPointerException with this message for a null
     * target, so a null receiver still fails with a NullPointerException.
     */
    private const val TARGET_NULL_MESSAGE = "target must not be null"

    /**
     * Incremented once per created session; the id is stored as the checkingPages value and
     * appears in the log lines.
     */
    private val sessionIdGenerator = AtomicInteger(0)

    /**
     * One session per view-and-listener key. The number of entries is capped by
     * config.maxConcurrentSessions in onBeforeClickInternal.
     */
    private val activeSessions = ConcurrentHashMap<Int, CheckSession>()

    /**
     * Page key to session id. While a key is present, onBeforeClickInternal opens no further
     * session for that page, so each page key has at most one open check.
     */
    private val checkingPages = ConcurrentHashMap<Int, Long>()

    /**
     * Consecutive-click counters keyed by the same view key as activeSessions; kept to
     * CLICK_RECORDS_MAX_SIZE entries by eviction in checkConsecutiveClick.
     */
    private val clickRecords = ConcurrentHashMap<Int, ClickRecord>()

    /**
     * For each TabLayout, maps a caller's listener to the wrapper actually registered, so
     * removeOnTabSelectedListener can remove the wrapper. Both levels use weak keys, so this map
     * holds no strong reference to a tab or to an original listener.
     */
    private val tabListenerMap: MutableMap<TabLayout, WeakHashMap<TabLayout.OnTabSelectedListener, TabLayout.OnTabSelectedListener>> =
        Collections.synchronizedMap(WeakHashMap())

    /**
     * Created once on first use. responseFunnel and noiseSampler both receive this same instance,
     * so they share noise state, and clearStateForGlobalDisable clears it.
     */
    private val noiseManager: NoiseManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            NoiseManager()
        } catch (_: Throwable) {
            NoiseManager()
        }
    }

    /**
     * Built lazily on the first group-C timeout analysis that reaches evaluate().
     */
    private val responseFunnel: ResponseFunnel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ResponseFunnel(noiseManager) }

    /**
     * Built once from ClickHookManager's traverser and memory checks. If construction throws, the
     * lazy value is null and stays null, because Lazy caches the result.
     */
    private val noiseSamplerLazy: Lazy<NoiseSampler?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            val manager = ClickHookManager.getInstance()
            NoiseSampler(
                noiseManager,
                {
                    // Config is read through this lambda on each use, not once, so changes to
                    // manager.config are seen; a default ClickHookConfig is used if reading it
                    // throws.
                    try {
                        manager.config
                    } catch (_: Throwable) {
                        ClickHookConfig()
                    }
                },
                manager.viewTraverser,
                { manager.isMemoryLowNow() },
                { manager.isJvmHeapLow() }
            )
        } catch (_: Throwable) { null }
    }

    /** 초기화 실패 시 null */
    internal val noiseSampler: NoiseSampler?
        get() = noiseSamplerLazy.value

    /**
     * Timeout runnables are posted here, so every post-click analysis runs on the main thread
     * where the view hierarchy is read.
     */
    private val mainHandler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }

    // ================================================================
    // PUBLIC API - 리스너 설정 진입점
    // ================================================================

    @JvmStatic
    fun addOnTabSelectedListener(target: Any?, listener: TabLayout.OnTabSelectedListener?) {
        // Same contract in every public entry point: a null target throws at once, before the hook
        // state is consulted.
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        // With the hook not initialized or this method blacklisted for the current page, the
        // listener is registered unchanged through TabLayoutHelper.
        if (target is TabLayout) {
            if (!isHookEnabled() || isMethodBlacklisted("addOnTabSelectedListener")) {
                TabLayoutHelper.addOnTabSelectedListener(target, listener)
                return
            }

            val wrapped = ListenerWrappers.wrapTabSelected(listener)
            // A mapping is stored only when wrapping produced a distinct non-null object. A null
            // listener, or one the wrapper returned as is, adds no entry.
            if (listener != null && wrapped != null && listener !== wrapped) {
                try {
                    val innerMap = tabListenerMap.getOrPut(target) { WeakHashMap() }
                    innerMap[listener] = wrapped
                } catch (_: Throwable) {
                }
            }
            TabLayoutHelper.addOnTabSelectedListener(target, wrapped)
        } else {
            // Any other target gets the method called by name through ReflectionInvoker; failures
            // are logged and reported, not thrown.
            invokeOriginalMethod(target, "addOnTabSelectedListener",
                    arrayOf(TabLayout.OnTabSelectedListener::class.java), arrayOf(listener))
        }
    }

    /** View Tree 분석 + 응답 판별 + 변경 없음 알림 통합 (WeakReference 사용) */
    private fun analyzeViewTreeAndNotify(session: CheckSession, viewRef: WeakReference<View>) {
        // Analysis for non-group-C sessions, called from onTimeout on the main thread. The page
        // change check is repeated before and after each snapshot and diff step, because a page or
        // window change during that work makes the comparison meaningless. Each such exit releases
        // the listeners and the session.
        if (checkPageChange(session)) {
            removeListeners(session)
            removeSession(session)
            return
        }

        val targetView = viewRef.get()
        if (targetView == null) {
            removeListeners(session)
            removeSession(session)
            return
        }

        val manager = session.manager
        // Captures the whole tree again from the root of the clicked view so it can be compared
        // with the snapshot taken at onBeforeClick.
        val afterViewTreeSnapshot = captureViewTreeSnapshotSafely(manager, targetView)
        if (afterViewTreeSnapshot == null) {
            // 스냅샷 실패 시에도 리스너 해제 + 세션 제거
            removeListeners(session)
            removeSession(session)
            return
        }

        val afterViewTreeCount = afterViewTreeSnapshot.totalViewCount
        // This creation count is paired with a matching onLocalViewTreeSnapshotReleased on the
        // page-change exit and after the diff.
        ClickHookCacheTracker.onLocalViewTreeSnapshotCreated(afterViewTreeCount)

        if (checkPageChange(session)) {
            ClickHookCacheTracker.onLocalViewTreeSnapshotReleased(afterViewTreeSnapshot.totalViewCount)
            removeListeners(session)
            removeSession(session)
            return
        }

        try {
            // 메모리 순간 위험 가드
            if (manager.isMemoryLowNow()) {
                return
            }
            val viewTreeDiff = diffSnapshotsSafely(manager, session.beforeViewTreeSnapshot, afterViewTreeSnapshot)
            ClickHookCacheTracker.onLocalViewTreeSnapshotReleased(afterViewTreeSnapshot.totalViewCount)
            // Drops the before snapshot as soon as the diff exists so it can be collected while
            // the session is still registered; the following report then counts fewer nodes.
            session.beforeViewTreeSnapshot = null
            reportSessionsToTracker()

            if (checkPageChange(session)) {
                removeListeners(session)
                removeSession(session)
                return
            }

            // Listeners are detached before the final decision. checkAndNotifyOnMainThread removes
            // the session on its change and notify paths.
            removeListeners(session)
            checkAndNotifyOnMainThread(session, viewTreeDiff, viewRef)
        } catch (_: Throwable) {
        }
    }

    /**
     * Dynamic Diff 버전: beforeSnapshotMap 사용 + ResponseFunnel
     *
     * 파이프라인: diffWithEntries → ResponseFunnel.evaluate() → 응답 판정
     */
    private fun analyzeViewTreeDynamicDiff(session: CheckSession, viewRef: WeakReference<View>) {
        // Analysis for group-C sessions: diffs the live tree against the before map, runs the diff
        // through ResponseFunnel using the page key, the nearest dynamic-container ancestor and
        // the activity-only key, then hands the verdict to checkAndNotifyDynamicDiff. Each early
        // exit detaches the listeners and removes the session.
        if (checkPageChange(session)) {
            removeListeners(session)
            removeSession(session)
            return
        }

        val targetView = viewRef.get()
        if (targetView == null) {
            removeListeners(session)
            removeSession(session)
            return
        }

        if (session.manager.isMemoryLowNow()) {
            removeListeners(session)
            removeSession(session)
            return
        }

        // ResponseFunnel 노이즈 필터링
        var funnelResult: ResponseFunnel.FunnelResult? = null
        // Kept outside the try so the failure path can release the tracker count. It stays 0 until
        // onDiffResultCreated has run, and a diff with 0 entries needs no release.
        var diffEntryCount = 0
        try {
            val beforeMap = session.beforeSnapshotMap ?: run {
                // 스냅샷 없음 → 알림 스킵
                removeListeners(session)
                removeSession(session)
                return
            }
            // rootView 해석: 조상 체인 순회
            val rootView = getRootView(targetView)
            if (rootView == null) {
                removeListeners(session)
                removeSession(session)
                return
            }
            // Compares the current tree under the root with the before map captured at click time
            // and returns the changed entries.
            val diffResult = session.manager.viewTraverser.diffWithEntries(
                rootView, beforeMap
            )
            // snapshotMap 즉시 해제
            session.beforeSnapshotMap = null
            reportSessionsToTracker()

            if (session.manager.isJvmHeapLow()) {
                removeListeners(session)
                removeSession(session)
                return
            }

            diffEntryCount = diffResult.entries.size
            ClickHookCacheTracker.onDiffResultCreated(diffEntryCount)

            // Container-first: clicked view에서 조상 체인을 거슬러 동적 컨테이너 탐색
            val ancestorHash = findAncestorContainerHash(targetView)
            funnelResult = responseFunnel.evaluate(
                diffResult,
                session.pageKey,
                ancestorHash,
                session.activityOnlyPageKey
            )
        } catch (_: Throwable) {
            // 파이프라인 실패 → funnelResult 없음 → 아래에서 세션 정리
        }

        // Null here means a step in the pipeline threw; the session is closed without a report.
        if (funnelResult == null) {
            if (diffEntryCount > 0) {
                ClickHookCacheTracker.onDiffResultReleased(diffEntryCount)
            }
            removeListeners(session)
            removeSession(session)
            return
        }

        if (checkPageChange(session)) {
            ClickHookCacheTracker.onDiffResultReleased(diffEntryCount)
            removeListeners(session)
            removeSession(session)
            return
        }

        removeListeners(session)
        checkAndNotifyDynamicDiff(session, funnelResult, diffEntryCount, viewRef)
    }

    /**
     * 사전 View 상태 맵 캡처 안전 래퍼
     *
     * funnel 비활성, rootView 없음, JVM 힙 부족 또는 빈 맵이면 null 반환.
     */
    private fun captureSnapshotMapSafely(manager: ClickHookManager, targetView: View): HashMap<Int, ViewState>? {
        // Returns a before-click map only when config.funnelEnabled is set. The map is discarded
        // if the heap is low after capture or nothing was captured. A null result from both
        // capture helpers stops onBeforeClickInternal from opening a session.
        return try {
            if (!manager.config.funnelEnabled) return null

            val rootView = getRootView(targetView) ?: return null
            val snapshotMap = manager.viewTraverser.captureSnapshotMap(rootView)
            if (manager.isJvmHeapLow() || snapshotMap.isEmpty()) {
                return null
            }
            snapshotMap
        } catch (_: Throwable) {
            null
        }
    }

    /** 전체 트리 스냅샷 캡처 (클릭 전 및 타임아웃 시 호출) */
    private fun captureViewTreeSnapshotSafely(manager: ClickHookManager, targetView: View): ViewTreeSnapshot? {
        // Same rules as captureSnapshotMapSafely, gated on manager.enableViewTreeSnapshot and
        // checking snapshot.viewStates for emptiness.
        return try {
            if (!manager.enableViewTreeSnapshot) return null

            val rootView = getRootView(targetView) ?: return null
            val snapshot = manager.viewTraverser.captureSnapshot(rootView)
            if (manager.isJvmHeapLow() || snapshot.viewStates.isEmpty()) {
                return null
            }
            snapshot
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Final decision for group-C sessions. A low heap or any activity, fragment or window change
     * closes the session silently. A funnel verdict of response closes it without a report, and
     * anything else is reported as no response. The diff tracker count is released on each of
     * these paths.
     */
    private fun checkAndNotifyDynamicDiff(
        session: CheckSession,
        funnelResult: ResponseFunnel.FunnelResult?,
        diffEntryCount: Int,
        viewRef: WeakReference<View>
    ) {
        try {
            if (session.manager.isJvmHeapLow()) {
                ClickHookCacheTracker.onDiffResultReleased(diffEntryCount)
                removeSession(session)
                return
            }

            val afterActivityClassName = session.manager.pageInfoProvider?.currentActivityClassName
            val afterFragmentClassName = session.manager.pageInfoProvider?.currentFragmentClassName
            // Without a window tracker the before count is reused, so a missing tracker never
            // counts as a window change.
            val afterWindowCount = session.manager.windowTracker?.windowCount
                ?: session.beforeWindowCount

            val activityChanged = session.beforeActivityClassName != afterActivityClassName
            val fragmentChanged = session.beforeFragmentClassName != afterFragmentClassName
            val windowChanged = session.beforeWindowCount != afterWindowCount

            if (activityChanged || fragmentChanged || windowChanged) {
                ClickHookCacheTracker.onDiffResultReleased(diffEntryCount)
                removeSession(session)
                return
            }

            // A null funnelResult falls through to the no-response report, with null diagnostics.
            if (funnelResult != null && funnelResult.hasResponse) {
                // ResponseFunnel이 실제 응답 판정 → 알림 스킵
                L.b(TAG, "funnel determined response: reason=${funnelResult.reason}, remaining=${funnelResult.remainingEntries}/${funnelResult.originalEntries}, sessionId=${session.sessionId}")
                ClickHookCacheTracker.onDiffResultReleased(diffEntryCount)
                removeSession(session)
                return
            }

            // ResponseFunnel이 no-response 판정 → 알림 전송 (FunnelResult 전달)
            L.b(TAG, "funnel determined no response: reason=${funnelResult?.reason}, remaining=${funnelResult?.remainingEntries}/${funnelResult?.originalEntries}, sessionId=${session.sessionId}")
            notifyNoResponseDynamicDiff(session, viewRef.get(), funnelResult)
            ClickHookCacheTracker.onDiffResultReleased(diffEntryCount)
            removeSession(session)
        } catch (_: Throwable) {
        }
    }

    /**
     * Final decision for non-group-C sessions. Only a structural change counts as a response;
     * text-only changes are reported with textOnlyChanged=true. A null diff, from disabled
     * snapshots, a missing before snapshot, a low heap or a failed diff, counts as no change and
     * is reported.
     */
    private fun checkAndNotifyOnMainThread(
        session: CheckSession,
        viewTreeDiff: ViewTreeDiff?,
        viewRef: WeakReference<View>
    ) {
        try {
            val afterActivityClassName = session.manager.pageInfoProvider?.currentActivityClassName
            val afterFragmentClassName = session.manager.pageInfoProvider?.currentFragmentClassName
            val afterWindowCount = session.manager.windowTracker?.windowCount
                ?: session.beforeWindowCount

            val activityChanged = session.beforeActivityClassName != afterActivityClassName
            val fragmentChanged = session.beforeFragmentClassName != afterFragmentClassName
            val windowChanged = session.beforeWindowCount != afterWindowCount

            if (session.manager.isJvmHeapLow()) { return }

            if (activityChanged || fragmentChanged || windowChanged) {
                removeSession(session)
                return
            }

            val hasChanged = viewTreeDiff != null && viewTreeDiff.hasStructuralChange
            if (hasChanged) {
                removeSession(session)
                return
            }

            notifyNoResponse(session, viewRef.get(), viewTreeDiff)
        } catch (_: Throwable) {
        }
    }

    /** @return true = 연속 클릭 임계값 도달 (검사 진행), false = 건너뛰기 */
    private fun checkConsecutiveClick(viewHash: Int, clickTime: Long, manager: ClickHookManager): Boolean {
        // Only the threshold-th quick click on the same key opens a check. Example with threshold
        // 3 and interval 500 ms: clicks at 0, 200 and 400 count 1, 2 and 3, so the third returns
        // true and resets the count to 0. A click at 1000 comes 600 ms after the last one, so it
        // restarts at 1. Any exception makes it return false, so no session is opened.
        return try {
            maybeCleanupClickRecords(clickTime)

            val threshold = manager.consecutiveClickThreshold
            val intervalMs = manager.consecutiveClickIntervalMs

            // A threshold of 1 or less lets every click through and keeps no record.
            if (threshold <= 1) return true

            val record = clickRecords[viewHash]
            val count: Int

            if (record == null) {
                // Evicts the entry with the oldest lastClickTime before inserting, keeping the map
                // at CLICK_RECORDS_MAX_SIZE entries.
                if (clickRecords.size >= CLICK_RECORDS_MAX_SIZE) removeOldestClickRecord()
                clickRecords[viewHash] = ClickRecord(viewHash, 1, clickTime)
                count = 1
            } else {
                if (clickTime - record.lastClickTime > intervalMs) {
                    record.clickCount = 1; record.lastClickTime = clickTime; count = 1
                } else {
                    record.clickCount++; record.lastClickTime = clickTime; count = record.clickCount
                }
            }

            // Resetting to 0 makes the next qualifying check need a full run of threshold clicks
            // again.
            if (count >= threshold) { record?.clickCount = 0; true } else false
        } catch (_: Throwable) { false }
    }

    /**
     * Reports a change if a listener already flagged one, or if the current activity, fragment or
     * window count differs from what was recorded at click time. An exception counts as no change.
     */
    private fun checkPageChange(session: CheckSession): Boolean {
        return try {
            if (session.hasPageChange.get()) return true
            val ac = session.manager.pageInfoProvider?.currentActivityClassName
            val fc = session.manager.pageInfoProvider?.currentFragmentClassName
            val wc = session.manager.windowTracker?.windowCount ?: session.beforeWindowCount
            session.beforeActivityClassName != ac || session.beforeFragmentClassName != fc || session.beforeWindowCount != wc
        } catch (_: Throwable) { false }
    }

    /**
     * Ages are measured against the current wall clock, not the click time passed to
     * maybeCleanupClickRecords. The ConcurrentHashMap iterator allows removal during the scan.
     */
    private fun cleanupExpiredClickRecords(maxAgeMs: Long) {
        try {
            val currentTime = System.currentTimeMillis()
            val iterator = clickRecords.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val age = currentTime - entry.value.lastClickTime
                if (age > maxAgeMs) iterator.remove()
            }
        } catch (_: Throwable) {
        }
    }

    /** 만료된 세션 주기적 정리 (리스너 해제 시도 포함) */
    private fun cleanupStaleSessions(currentTime: Long) {
        // Throttled to once per SESSION_CLEANUP_INTERVAL_MS. The early return leaves the function,
        // so the tracker report runs only after an actual scan. Each expired session also loses
        // its listeners, its pending timeout and its page lock.
        try {
            if (currentTime - lastSessionCleanupTime < SESSION_CLEANUP_INTERVAL_MS) return
            lastSessionCleanupTime = currentTime
            val iterator = activeSessions.entries.iterator()
            while (iterator.hasNext()) {
                val session = iterator.next().value
                val age = currentTime - session.startTime
                if (age > SESSION_MAX_AGE_MS) {
                    try { removeListeners(session); checkingPages.remove(session.pageKey) } catch (_: Throwable) {}
                    iterator.remove()
                }
            }
        } catch (_: Throwable) { }
        reportSessionsToTracker()
    }

    /**
     * Detaches every session's listeners first, because clearing the maps alone would leave page
     * and window listeners and pending timeouts registered.
     */
    private fun clearAllState() {
        try {
            for (session in activeSessions.values) { try { removeListeners(session) } catch (_: Throwable) { } }
            activeSessions.clear(); checkingPages.clear(); clickRecords.clear()
            reportSessionsToTracker()
        } catch (_: Throwable) { }
    }

    /** 전역 비활성화 시 세션/기록/노이즈 상태 전체 정리 */
    internal fun clearStateForGlobalDisable() {
        // noiseSampler is released only if it was ever built, so a global disable never constructs
        // it.
        try {
            clearAllState()
            noiseManager.clear()
            if (noiseSamplerLazy.isInitialized()) {
                noiseSampler?.release()
            }
        } catch (_: Throwable) { }
    }

    /** 페이지 전환 시 세션/클릭 기록 및 정리 시각 초기화 */
    internal fun clearStateOnPageChange() {
        // Resets both cleanup timestamps to 0, so the next click runs both sweeps immediately.
        try {
            for (session in activeSessions.values) { try { removeListeners(session) } catch (_: Throwable) { } }
            activeSessions.clear(); checkingPages.clear(); clickRecords.clear()
            lastSessionCleanupTime = 0L
            lastClickRecordsCleanupTime = 0L
        } catch (_: Throwable) { }
    }

    /**
     * afterClick 시작 이후 경과 시간(ms).
     * afterClickStartTime 미설정(0) 시 0L 반환.
     */
    private fun computeAfterClickDurationMs(session: CheckSession): Long = try {
        // Example: afterClickStartTime 1000 and a current time of 1520 give 520 ms. A clock that
        // moved backwards gives 0 because of coerceIn.
        if (session.afterClickStartTime > 0L) {
            (System.currentTimeMillis() - session.afterClickStartTime)
                .coerceIn(0L, Long.MAX_VALUE)
        } else 0L
    } catch (_: Throwable) { 0L }

    /**
     * Null covers disabled snapshots, a missing side, a heap that is low after diffing and any
     * exception; callers treat null as no structural change.
     */
    private fun diffSnapshotsSafely(
        manager: ClickHookManager,
        before: ViewTreeSnapshot?,
        after: ViewTreeSnapshot?
    ): ViewTreeDiff? {
        return try {
            if (!manager.enableViewTreeSnapshot || before == null || after == null) return null
            val viewTreeDiff = manager.viewTraverser.diff(before, after)
            if (manager.isJvmHeapLow()) {
                return null
            }
            viewTreeDiff
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * With the hook active, the wrapper stored by setOnItemClickListener is unwrapped, so the
     * caller gets back the listener it set.
     */
    @JvmStatic
    fun getOnItemClickListener(target: Any?): AdapterView.OnItemClickListener? {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)
        if (target is AdapterView<*>) {
            val original = target.onItemClickListener as? AdapterView.OnItemClickListener
            return if (isHookEnabled() && !isMethodBlacklisted("getOnItemClickListener")) {
                ListenerWrappers.unwrap(original)
            } else {
                original
            }
        }
        // For other types the getter is called reflectively, and a result of the wrong type
        // becomes null.
        val result = invokeOriginalMethodWithReturn(target, "getOnItemClickListener", emptyArray(), emptyArray())
        return result as? AdapterView.OnItemClickListener
    }

    @JvmStatic
    fun getOnItemLongClickListener(target: Any?): AdapterView.OnItemLongClickListener? {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)
        if (target is AdapterView<*>) {
            val original = target.onItemLongClickListener as? AdapterView.OnItemLongClickListener
            return if (isHookEnabled() && !isMethodBlacklisted("getOnItemLongClickListener")) {
                ListenerWrappers.unwrap(original)
            } else {
                original
            }
        }
        val result = invokeOriginalMethodWithReturn(target, "getOnItemLongClickListener", emptyArray(), emptyArray())
        return result as? AdapterView.OnItemLongClickListener
    }

    /** Dynamic Diff 전용: 조상 체인을 거슬러 동적 컨테이너 해시 탐색 (최대 100단계) */
    private fun findAncestorContainerHash(view: View): Int {
        // Starts at the parent, so the clicked view itself is never treated as a container, and
        // stops after 100 levels. Returns the identity hash of the first ancestor NoiseSampler
        // recognizes, or Int.MIN_VALUE when none is found or the walk throws.
        return try {
            var current: android.view.ViewParent? = view.parent
            var depth = 0
            while (current is View && depth < 100) {
                val isDynamic = NoiseSampler.isDynamicContainer(current)
                if (isDynamic) {
                    return System.identityHashCode(current)
                }
                current = current.parent
                depth++
            }
            Int.MIN_VALUE
        } catch (_: Throwable) {
            Int.MIN_VALUE
        }
    }

    /**
     * Climbs while the parent is a View. For an attached view this ends at the top view below the
     * window's non-View parent; for a detached subtree it ends at that subtree's top.
     */
    private fun getRootView(view: View): View? {
        return try {
            var current = view
            var parent = current.parent
            while (parent is View) {
                current = parent
                parent = current.parent
            }
            current
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Null for views without an id, and for ids with no resource entry, where getResourceEntryName
     * throws and the exception is caught.
     */
    private fun getViewIdName(view: View): String? {
        return try {
            val id = view.id
            if (id == View.NO_ID) null else view.resources.getResourceEntryName(id)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * 원본 메서드 호출 (리플렉션)
     */
    private fun invokeOriginalMethod(target: Any, methodName: String, paramTypes: Array<Class<*>>, args: Array<Any?>) {
        // A failed reflective call is logged and sent to AmpReporter, and the hooked call has no
        // effect on the target.
        try {
            ReflectionInvoker.invoke(target, methodName, paramTypes, args)
        } catch (t: Throwable) {
            L.d(TAG, "Failed to invoke original method: $methodName on ${target.javaClass.name}", t)
            AmpReporter.sendException("ClickHook-invokeOriginalMethod", t)
        }
    }

    private fun invokeOriginalMethodWithReturn(target: Any, methodName: String, paramTypes: Array<Class<*>>, args: Array<Any?>): Any? {
        try {
            return ReflectionInvoker.invoke(target, methodName, paramTypes, args)
        } catch (t: Throwable) {
            L.d(TAG, "Failed to invoke original method: $methodName on ${target.javaClass.name}", t)
            AmpReporter.sendException("ClickHook-invokeOriginalMethod", t)
            return null
        }
    }

    /**
     * Read from the manager on each call; false when the manager cannot be obtained.
     */
    private fun isGroupC(): Boolean {
        return try {
            ClickHookManager.getInstance().isGroupC
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Listener wrapping depends only on isInitialized; isEnabled is checked separately at each
     * click in onBeforeClickInternal and onAfterClickInternal.
     */
    private fun isHookEnabled(): Boolean {
        return try {
            ClickHookManager.getInstance().isInitialized
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Blacklisting is decided per current activity and fragment plus a method label. Some labels
     * passed by the setters, such as "setBottomNavigationOnItemSelectedListener", are not the
     * platform method names.
     */
    private fun isMethodBlacklisted(methodName: String): Boolean {
        return try {
            val manager = ClickHookManager.getInstance()
            manager.isListenerHookBlacklisted(
                    manager.pageInfoProvider?.currentActivityClassName,
                    manager.pageInfoProvider?.currentFragmentClassName,
                    methodName
            )
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Example: with the last sweep at 10 000, a click at 24 000 skips the sweep and a click at 25
     * 000 runs it, dropping records idle for more than 15 s.
     */
    private fun maybeCleanupClickRecords(currentTime: Long) {
        try {
            if (currentTime - lastClickRecordsCleanupTime >= CLICK_RECORDS_CLEANUP_INTERVAL_MS) {
                lastClickRecordsCleanupTime = currentTime
                cleanupExpiredClickRecords(CLICK_RECORDS_MAX_AGE_MS)
            }
        } catch (_: Throwable) { }
    }

    private fun notifyBeforeClickSafely(manager: ClickHookManager, context: ClickContext) {
        try { manager.notifyBeforeClick(context) } catch (_: Throwable) { }
    }

    /**
     * Reports a no-response click even though the name mentions a response: it calls
     * notifyClickNoResponse, then reportAMP with "click_no_response". Nothing is sent when the
     * heap is low. The extras list every text change as id and depth, their count, and old-to-new
     * text hashes for at most the first 10.
     */
    private fun notifyClickOnResponseSafely(
        manager: ClickHookManager,
        context: ClickContext,
        result: ClickResult,
        viewForLookup: View? = null,
        viewTreeDiff: ViewTreeDiff? = null
    ) {
        try {
            if (manager.isJvmHeapLow()) {
                return
            }
            manager.notifyClickNoResponse(context, result)

            val textOnly = viewTreeDiff?.hasTextChange == true
            val textChanges = viewTreeDiff?.textChanges ?: emptyList()

            val extras = mutableMapOf<String, String?>(
                "listener" to context.listenerClassName,
                "clickResult" to result.toString(),
                "viewId" to (context.viewIdName ?: ""),
                "textOnlyChanged" to textOnly.toString()
            )

            if (textChanges.isNotEmpty()) {
                extras["textChanges"] = textChanges.joinToString("; ") { tc ->
                    "(id=${tc.viewIdValue},d=${tc.depth})"
                }
                extras["textChangesCount"] = textChanges.size.toString()

                val topChanges = textChanges.take(10)
                extras["textChangeValue"] = topChanges.joinToString("; ") { tc ->
                    "[${tc.oldTextHash}->${tc.newTextHash}]"
                }
            }

            manager.reportAMP(
                "click_no_response", context.viewClassName,
                context.activityClassName, context.fragmentClassName,
                extras,
                viewForLookup
            )
        } catch (_: Throwable) { }
    }

    /**
     * Group-C version of the report: it adds the funnel reason, the remaining and original entry
     * counts, and the filtered entries as Gson JSON, falling back to toString if serialization
     * throws.
     */
    private fun notifyClickOnResponseSafelyDynamicDiff(
        manager: ClickHookManager,
        context: ClickContext,
        result: ClickResult,
        viewForLookup: View? = null,
        funnelResult: ResponseFunnel.FunnelResult? = null
    ) {
        try {
            manager.notifyClickNoResponse(context, result)
            val extras = mutableMapOf<String, String?>(
                "listener" to context.listenerClassName,
                "clickResult" to result.toString(),
                "viewId" to (context.viewIdName ?: "")
            )
            // ResponseFunnel 진단 정보 추가
            if (funnelResult != null) {
                extras["funnelReason"] = funnelResult.reason
                extras["funnelRemaining"] = funnelResult.remainingEntries.toString()
                extras["funnelOriginal"] = funnelResult.originalEntries.toString()
                if (funnelResult.textOnlyChanged) {
                    extras["textOnlyChanged"] = "true"
                }
                if (funnelResult.filteredEntries.isNotEmpty()) {
                    extras["funnelFiltered"] = try {
                        Gson().toJson(funnelResult.filteredEntries)
                    } catch (_: Throwable) { funnelResult.filteredEntries.toString() }
                }
            }
            manager.reportAMP(
                "click_no_response", context.viewClassName,
                context.activityClassName, context.fragmentClassName,
                extras,
                viewForLookup
            )
        } catch (_: Throwable) { }
    }

    /**
     * Builds the before, click and after-click durations, removes the session, and then reports,
     * so the session is gone even if reporting throws.
     */
    private fun notifyNoResponse(session: CheckSession, viewForLookup: View? = null, viewTreeDiff: ViewTreeDiff? = null) {
        val afterClickMs = computeAfterClickDurationMs(session)
        val result = ClickResult(
            session.beforeClickDurationMs,
            session.clickDurationMs,
            afterClickMs
        )
        val textOnly = viewTreeDiff?.hasTextChange == true

        L.b(
            TAG,
            "click no response! view=${session.context.viewClassName}, viewId=${session.context.viewIdName}, listener=${session.context.listenerClassName}, beforeClickMs=${session.beforeClickDurationMs}, clickMs=${session.clickDurationMs}, afterClickMs=$afterClickMs, totalMs=${result.totalDurationMs}, textOnlyChanged=$textOnly, sessionId=${session.sessionId}"
        )

        // removeSession() 호출 전에 manager/context 확보
        val manager = session.manager
        val context = session.context
        removeSession(session)
        notifyClickOnResponseSafely(manager, context, result, viewForLookup, viewTreeDiff)
    }

    /**
     * Leaves the session registered; checkAndNotifyDynamicDiff removes it after this returns.
     */
    private fun notifyNoResponseDynamicDiff(session: CheckSession, viewForLookup: View? = null, funnelResult: ResponseFunnel.FunnelResult? = null) {
        val afterClickMs = computeAfterClickDurationMs(session)
        val result = ClickResult(
            session.beforeClickDurationMs,
            session.clickDurationMs,
            afterClickMs
        )

        L.b(
            TAG,
            "click no response! view=${session.context.viewClassName}, viewId=${session.context.viewIdName}, listener=${session.context.listenerClassName}, beforeClickMs=${session.beforeClickDurationMs}, clickMs=${session.clickDurationMs}, afterClickMs=$afterClickMs, totalMs=${result.totalDurationMs}, funnelReason=${funnelResult?.reason}, funnelEntries=${funnelResult?.remainingEntries}/${funnelResult?.originalEntries}, sessionId=${session.sessionId}"
        )

        val manager = session.manager
        val context = session.context
        notifyClickOnResponseSafelyDynamicDiff(manager, context, result, viewForLookup, funnelResult)
    }

    /** 페이지 안정화 알림 - 그룹C에서만 NoiseSampler에 전달 */
    @JvmStatic
    fun notifyPageStable() {
        // Forwarded only when the manager is initialized and enabled and isGroupC() is true; a
        // sampler that failed to build is skipped.
        try {
            val manager = ClickHookManager.getInstance()
            if (!manager.isInitialized || !manager.isEnabled) return
            if (!isGroupC()) return
            noiseSampler?.onPageStable()
        } catch (_: Throwable) {
        }
    }

    /**
     * 클릭 후 호출 (예외를 삼키는 안전 래퍼)
     */
    @JvmStatic
    fun onAfterClick(view: View, listenerClassName: String) {
        // Any exception from the after-click path is swallowed here.
        try { onAfterClickInternal(view, listenerClassName) } catch (_: Throwable) { }
    }

    /**
     * 클릭 후 처리: 클릭 소요 시간 기록 후 타임아웃 분석 예약
     */
    private fun onAfterClickInternal(view: View, listenerClassName: String) {
        // If the hook has been turned off, every open session and page lock is torn down;
        // clickRecords are kept.
        val manager = try { ClickHookManager.getInstance() } catch (_: Throwable) { return }

        if (!manager.isInitialized || !manager.isEnabled) {
            for (session in activeSessions.values) { try { removeListeners(session) } catch (_: Throwable) { } }
            activeSessions.clear(); checkingPages.clear()
            return
        }

        val viewKey = ViewIdentityHelper.computeViewKey(view, listenerClassName)
        // Same key computation as onBeforeClickInternal. No session means the before-click step
        // skipped this click, so there is nothing to time.
        val session = activeSessions[viewKey] ?: return

        if (session.hasPageChange.get()) {
            removeListeners(session)
            removeSession(session)
            return
        }

        if (session.afterClickStartTime > 0L) {
            return
        }
        val afterClickTime = System.currentTimeMillis()
        // Example: click at 1000 with 30 ms of before-click work and an after-click call at 1100
        // gives clickDurationMs = 1100 − 1000 − 30 = 70.
        session.clickDurationMs = try { (afterClickTime - session.startTime - session.beforeClickDurationMs).coerceIn(0L, Long.MAX_VALUE) } catch (_: Throwable) { 0L }
        session.afterClickStartTime = afterClickTime

        setupTimeoutAndAnalyze(session, view)
    }

    /** 클릭 전 호출 - 전체 로직을 try-catch로 래핑 */
    @JvmStatic
    fun onBeforeClick(view: View, listenerClassName: String) {
        // Any exception from the before-click path is swallowed here.
        try { onBeforeClickInternal(view, listenerClassName) } catch (_: Throwable) { }
    }

    /** 페이지/윈도우 변경 리스너 등록 */
    private fun setupPageChangeListeners(session: CheckSession) {
        // Both listeners are created even without a provider or tracker; each is registered only
        // when its source exists.
        val pageInfoProvider = session.manager.pageInfoProvider
        val windowTracker = session.manager.windowTracker

        session.pageChangeListener = PageChangeListener(session)
        session.windowChangeListener = WindowChangeListener(session)

        try { session.pageChangeListener?.let { pageInfoProvider?.addOnPageChangeListener(it) } } catch (_: Throwable) { }
        try { session.windowChangeListener?.let { windowTracker?.addOnWindowChangeListener(it) } } catch (_: Throwable) { }
    }

    /** postClickDelayMs(기본 500ms) 후 타임아웃 분석 예약 */
    private fun setupTimeoutAndAnalyze(session: CheckSession, view: View) {
        // The runnable holds only a weak reference, so a pending timeout does not keep the clicked
        // view alive.
        val viewRef = WeakReference(view)

        session.timeoutRunnable = Runnable {
            try { onTimeout(session, viewRef) } catch (_: Throwable) { }
        }

        // Falls back to 500 ms if reading postClickDelayMs throws.
        val timeoutMs = try { session.manager.postClickDelayMs } catch (_: Throwable) { 500L }
        try { session.timeoutRunnable?.let { mainHandler.postDelayed(it, timeoutMs) } } catch (_: Throwable) { }
    }

    /**
     * Gates run in order: hook state, memory, visibility, the consecutive-click count, the page
     * lock, the session cap and snapshot capture. A session is stored only after all of them pass,
     * so a rejected click leaves no listeners or timeouts behind.
     */
    private fun onBeforeClickInternal(view: View, listenerClassName: String) {
        val manager = try { ClickHookManager.getInstance() } catch (_: Throwable) { return }

        if (!manager.isInitialized || !manager.isEnabled) return

        if (manager.isMemoryLow()) return
        if (!view.isAttachedToWindow) return
        if (!view.isShown) return

        // 리스너 트리거 마킹
        try { TouchHookDispatcher.markListenerTriggered() } catch (_: Throwable) { }

        val clickTime = System.currentTimeMillis()

        // 뷰 + 리스너 식별 키
        val viewKey = ViewIdentityHelper.computeViewKey(view, listenerClassName)
        // Stale sessions are purged before the gates so that an expired session's page lock no
        // longer blocks the checkingPages test.
        cleanupStaleSessions(clickTime)
        if (!checkConsecutiveClick(viewKey, clickTime, manager)) return

        val activityClassName = try { manager.pageInfoProvider?.currentActivityClassName } catch (_: Throwable) { null }
        val fragmentClassName = try { manager.pageInfoProvider?.currentFragmentClassName } catch (_: Throwable) { null }

        // Both branches hash "activity|fragment"; for example "MainActivity" with no fragment
        // hashes "MainActivity|null".
        val pageKey = if (isGroupC()) computeFullPageKey(activityClassName, fragmentClassName)
        else try { "$activityClassName|$fragmentClassName".hashCode() } catch (_: Throwable) { 0 }

        // Only group C uses the activity-only key, and it is passed on to ResponseFunnel; other
        // sessions store 0.
        val activityOnlyPageKey = if (isGroupC()) {
            computeActivityOnlyPageKey(activityClassName)
        } else 0

        if (checkingPages.containsKey(pageKey)) return

        // Defaults to one concurrent session if the config cannot be read.
        val maxSessions = try { manager.config.maxConcurrentSessions } catch (_: Throwable) { 1 }
        if (activeSessions.size >= maxSessions) return

        val safeListenerClassName = sanitizeClassName(listenerClassName)
        val clickContext = try {
            ClickContext(
                try { view.javaClass.simpleName } catch (_: Throwable) { "Unknown" },
                getViewIdName(view),
                safeListenerClassName,
                activityClassName,
                fragmentClassName,
                clickTime,
                try { Thread.currentThread().id } catch (_: Throwable) { 0L }
            )
        } catch (_: Throwable) { return } ?: return

        if (manager.isMemoryLowNow()) {
            return
        }

        // 진단 로그: beforeSnap 시도
        manager.reportClickLog("beforeSnap",
            listenerClassName, try { view.javaClass.simpleName } catch (_: Throwable) { "Unknown" },
            getViewIdName(view), activityClassName, fragmentClassName,
            activeSessions.size, if (isGroupC()) 2 else 1
        )

        var beforeViewTreeSnapshot: ViewTreeSnapshot? = null
        var beforeSnapshotMap: HashMap<Int, ViewState>? = null

        if (isGroupC()) {
            // 그룹C: Snapshot Map 기반 사전 스냅샷 (rootView 해석 후 전체 스냅샷)
            beforeSnapshotMap = captureSnapshotMapSafely(manager, view)
            val sizeSnapshot = beforeSnapshotMap?.size
            val elapsedTime = System.currentTimeMillis() - clickTime
            L.b(TAG, "before snapshot map size: $sizeSnapshot before view get tree time: $elapsedTime")
        } else {
            // 그룹B: Snapshot 기반 사전 스냅샷
            beforeViewTreeSnapshot = captureViewTreeSnapshotSafely(manager, view)
            val sizeSnapshot = beforeViewTreeSnapshot?.totalViewCount
            val elapsedTime = System.currentTimeMillis() - clickTime
            L.b(TAG, "all view tree count: $sizeSnapshot before view get tree time: $elapsedTime")
        }

        if (beforeSnapshotMap == null && beforeViewTreeSnapshot == null) {
            return
        }

        val beforeWindowCount = try { manager.windowTracker?.windowCount ?: 0 } catch (_: Throwable) { 0 }
        // Measures the time spent in this method from clickTime, gating plus snapshot capture, so
        // onAfterClickInternal can subtract it from the click duration.
        val beforeClickDurationMs = try { (System.currentTimeMillis() - clickTime).coerceIn(0L, Long.MAX_VALUE) } catch (_: Throwable) { 0L }

        val sessionId = sessionIdGenerator.incrementAndGet().toLong()

        val session = CheckSession(
            sessionId = sessionId, viewKey = viewKey, pageKey = pageKey, activityOnlyPageKey = activityOnlyPageKey,
            context = clickContext,
            startTime = clickTime,
            beforeViewTreeSnapshot = beforeViewTreeSnapshot, beforeSnapshotMap = beforeSnapshotMap,
            beforeActivityClassName = activityClassName,
            beforeFragmentClassName = fragmentClassName, beforeWindowCount = beforeWindowCount,
            beforeClickDurationMs = beforeClickDurationMs,
            manager = manager
        )

        if (manager.isMemoryLowNow()) {
            return
        }

        // Registers the session in both maps before attaching listeners, so an immediate page
        // change can find and remove it.
        activeSessions[viewKey] = session
        checkingPages[pageKey] = sessionId
        reportSessionsToTracker()

        setupPageChangeListeners(session)

        // BEFORE 이벤트 알림
        notifyBeforeClickSafely(manager, clickContext)
    }

    /**
     * If the timeout has not started processing, the session is torn down at once. Otherwise the
     * analysis in progress sees hasPageChange through checkPageChange and cleans up itself.
     */
    private fun onPageChangeDetected(session: CheckSession) {
        session.hasPageChange.set(true)
        if (!session.processed.get()) { removeListeners(session); removeSession(session) }
    }

    /** 타임아웃 시 그룹별 View Tree 분석 (세션당 한 번만 처리) */
    private fun onTimeout(session: CheckSession, viewRef: WeakReference<View>) {
        // compareAndSet lets exactly one caller proceed, and also makes a later
        // onPageChangeDetected leave the teardown to this path.
        if (!session.processed.compareAndSet(false, true)) return
        try { session.timeoutRunnable?.let { mainHandler.removeCallbacks(it) } } catch (_: Throwable) { }

        if (session.manager.isMemoryLowNow()) {
            return
        }

        if (session.hasPageChange.get()) {
            removeListeners(session)
            removeSession(session)
            return
        }

        val targetView = viewRef.get()
        if (targetView == null) {
            removeListeners(session); removeSession(session)
            return
        }

        // The branch is chosen by isGroupC() at timeout time, and each branch reads only its own
        // kind of before snapshot.
        if (isGroupC()) {
            // 그룹C: Dynamic Diff 분석 (snapshotMap 기반)
            analyzeViewTreeDynamicDiff(session, viewRef)
        } else {
            // 그룹B: Snapshot 기반 View Tree 분석
            analyzeViewTreeAndNotify(session, viewRef)
        }
    }

    /**
     * Detaches the page and window listeners, cancels the pending timeout and nulls all three
     * fields, so repeated calls do nothing.
     */
    private fun removeListeners(session: CheckSession) {
        try {
            session.pageChangeListener?.let { session.manager.pageInfoProvider?.removeOnPageChangeListener(it) }
            session.windowChangeListener?.let { session.manager.windowTracker?.removeOnWindowChangeListener(it) }
            session.timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
            session.pageChangeListener = null; session.windowChangeListener = null; session.timeoutRunnable = null
        } catch (_: Throwable) { }
    }

    /**
     * A linear scan for the smallest lastClickTime.
     */
    private fun removeOldestClickRecord() {
        try {
            if (clickRecords.isEmpty()) return
            var oldestKey: Int? = null; var oldestTime = Long.MAX_VALUE
            for ((key, record) in clickRecords) {
                if (record.lastClickTime < oldestTime) { oldestTime = record.lastClickTime; oldestKey = key }
            }
            oldestKey?.let { clickRecords.remove(it) }
        } catch (_: Throwable) { }
    }

    /**
     * Unlike adding, removal does not check whether the hook is on. A plain listener is swapped
     * for its stored wrapper, and that mapping is removed. Null, an already-wrapped listener, or a
     * listener with no mapping is passed through unchanged, which also covers listeners added
     * while the hook was off.
     */
    @JvmStatic
    fun removeOnTabSelectedListener(target: Any?, listener: TabLayout.OnTabSelectedListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is TabLayout) {
            val wrapped = if (listener == null || listener is WrappedListener<*>) {
                listener
            } else {
                try {
                    tabListenerMap[target]?.remove(listener)
                } catch (_: Throwable) {
                    null
                }
            }
            TabLayoutHelper.removeOnTabSelectedListener(target, wrapped ?: listener)
        } else {
            invokeOriginalMethod(
                    target,
                    "removeOnTabSelectedListener",
                    arrayOf(TabLayout.OnTabSelectedListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    /**
     * Releases both map slots and the snapshot references, then reports the reduced totals to the
     * tracker.
     */
    private fun removeSession(session: CheckSession) {
        try {
            activeSessions.remove(session.viewKey)
            checkingPages.remove(session.pageKey)
            session.beforeSnapshotMap = null
            session.beforeViewTreeSnapshot = null
            reportSessionsToTracker()
        } catch (_: Throwable) { }
    }

    /** CacheTracker에 현재 활성 세션 상태 리포트 */
    private fun reportSessionsToTracker() {
        // Sums the retained snapshot-map entries and view-tree nodes over the live sessions.
        try {
            var totalSnapshotEntries = 0; var totalViewTreeNodes = 0
            for (session in activeSessions.values) {
                totalSnapshotEntries += session.beforeSnapshotMap?.size ?: 0
                totalViewTreeNodes += session.beforeViewTreeSnapshot?.totalViewCount ?: 0
            }
            ClickHookCacheTracker.onSessionsChanged(activeSessions.size, totalSnapshotEntries, totalViewTreeNodes)
        } catch (_: Throwable) { }
    }

    // ================================================================
    // INTERNAL - Helpers
    // ================================================================

    private fun sanitizeClassName(className: String): String {
        // Example: a 600-character name becomes its first 500 characters plus "...".
        return try {
            if (className.length > MAX_CLASS_NAME_LENGTH) className.substring(0, MAX_CLASS_NAME_LENGTH) + "..." else className
        } catch (_: Throwable) { "Unknown" }
    }

    @JvmStatic
    fun setBottomNavigationOnItemSelectedListener(target: Any?, listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
        // The remaining setters follow the same pattern: a matching target gets the raw listener
        // when the hook is off or blacklisted, and the ListenerWrappers wrapper otherwise; any
        // other target gets a reflective call to the platform method name.
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is BottomNavigationView) {
            if (!isHookEnabled() || isMethodBlacklisted("setBottomNavigationOnItemSelectedListener")) {
                target.setOnNavigationItemSelectedListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapBottomNavigationItemSelected(listener)
            target.setOnNavigationItemSelectedListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnNavigationItemSelectedListener",
                    arrayOf(BottomNavigationView.OnNavigationItemSelectedListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setCompoundButtonOnCheckedChangeListener(target: Any?, listener: CompoundButton.OnCheckedChangeListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is CompoundButton) {
            if (!isHookEnabled() || isMethodBlacklisted("setOnCheckedChangeListener")) {
                target.setOnCheckedChangeListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapCheckedChange(listener)
            target.setOnCheckedChangeListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnCheckedChangeListener",
                    arrayOf(CompoundButton.OnCheckedChangeListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setNavigationItemSelectedListener(target: Any?, listener: NavigationView.OnNavigationItemSelectedListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is NavigationView) {
            if (!isHookEnabled() || isMethodBlacklisted("setNavigationItemSelectedListener")) {
                target.setNavigationItemSelectedListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapNavigationItemSelected(listener)
            target.setNavigationItemSelectedListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setNavigationItemSelectedListener",
                    arrayOf(NavigationView.OnNavigationItemSelectedListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setOnClickListener(target: Any?, listener: View.OnClickListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is View) {
            if (!isHookEnabled() || isMethodBlacklisted("setOnClickListener")) {
                target.setOnClickListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapClick(listener)
            target.setOnClickListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnClickListener",
                    arrayOf(View.OnClickListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setOnItemClickListener(target: Any?, listener: AdapterView.OnItemClickListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        // Both AdapterView and the appcompat ListPopupWindow take AdapterView.OnItemClickListener
        // and use the same wrapItemClick wrapper; only the setter call differs.
        when (target) {
            is AdapterView<*> -> {
                if (!isHookEnabled() || isMethodBlacklisted("setOnItemClickListener")) {
                    target.onItemClickListener = listener
                    return
                }
                val wrapped = ListenerWrappers.wrapItemClick(listener)
                target.onItemClickListener = wrapped
            }
            is ListPopupWindow -> {
                if (!isHookEnabled() || isMethodBlacklisted("setOnItemClickListener")) {
                    target.setOnItemClickListener(listener)
                    return
                }
                val wrapped = ListenerWrappers.wrapItemClick(listener)
                target.setOnItemClickListener(wrapped)
            }
            else -> {
                invokeOriginalMethod(
                        target,
                        "setOnItemClickListener",
                        arrayOf(AdapterView.OnItemClickListener::class.java),
                        arrayOf(listener)
            )
            }
        }
    }

    @JvmStatic
    fun setOnItemLongClickListener(target: Any?, listener: AdapterView.OnItemLongClickListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is AdapterView<*>) {
            if (!isHookEnabled() || isMethodBlacklisted("setOnItemLongClickListener")) {
                target.onItemLongClickListener = listener
                return
            }
            val wrapped = ListenerWrappers.wrapItemLongClick(listener)
            target.onItemLongClickListener = wrapped
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnItemLongClickListener",
                    arrayOf(AdapterView.OnItemLongClickListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setOnLongClickListener(target: Any?, listener: View.OnLongClickListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is View) {
            if (!isHookEnabled() || isMethodBlacklisted("setOnLongClickListener")) {
                target.setOnLongClickListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapLongClick(listener)
            target.setOnLongClickListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnLongClickListener",
                    arrayOf(View.OnLongClickListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setPopupMenuOnMenuItemClickListener(target: Any?, listener: PopupMenu.OnMenuItemClickListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is PopupMenu) {
            if (!isHookEnabled() || isMethodBlacklisted("setPopupMenuOnMenuItemClickListener")) {
                target.setOnMenuItemClickListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapPopupMenuItemClick(listener)
            target.setOnMenuItemClickListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnMenuItemClickListener",
                    arrayOf(PopupMenu.OnMenuItemClickListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setRadioGroupOnCheckedChangeListener(target: Any?, listener: RadioGroup.OnCheckedChangeListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is RadioGroup) {
            if (!isHookEnabled() || isMethodBlacklisted("setRadioGroupOnCheckedChangeListener")) {
                target.setOnCheckedChangeListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapRadioGroupCheckedChange(listener)
            target.setOnCheckedChangeListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnCheckedChangeListener",
                    arrayOf(RadioGroup.OnCheckedChangeListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    @JvmStatic
    fun setToolbarOnMenuItemClickListener(target: Any?, listener: androidx.appcompat.widget.Toolbar.OnMenuItemClickListener?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is androidx.appcompat.widget.Toolbar) {
            if (!isHookEnabled() || isMethodBlacklisted("setToolbarOnMenuItemClickListener")) {
                target.setOnMenuItemClickListener(listener)
                return
            }
            val wrapped = ListenerWrappers.wrapToolbarMenuItemClick(listener)
            target.setOnMenuItemClickListener(wrapped)
        } else {
            invokeOriginalMethod(
                    target,
                    "setOnMenuItemClickListener",
                    arrayOf(androidx.appcompat.widget.Toolbar.OnMenuItemClickListener::class.java),
                    arrayOf(listener)
            )
        }
    }

    /**
     * Any activity or fragment change, whatever the names reported, marks the session as
     * interrupted.
     */
    private class PageChangeListener(private val session: CheckSession) :
            PageInfoProvider.OnPageChangeListener {
        override fun onActivityChanged(fromPageName: String?, toPageName: String?) =
                onPageChanged(fromPageName, toPageName, null, null)

        override fun onFragmentChanged(fromPageName: String?, toPageName: String?) =
                onPageChanged(null, null, fromPageName, toPageName)

        fun onPageChanged(
                previousActivityClassName: String?,
                currentActivityClassName: String?,
                previousFragmentClassName: String?,
                currentFragmentClassName: String?
        ) {
            onPageChangeDetected(session)
        }
    }

    /**
     * The count and time are updated in place through the map's value; viewKey repeats the map
     * key.
     */
    private data class ClickRecord(val viewKey: Int, var clickCount: Int, var lastClickTime: Long)

    /**
     * Any change in window count, up or down, marks the session as interrupted.
     */
    private class WindowChangeListener(private val session: CheckSession) :
            WindowTracker.OnWindowChangeListener {
        override fun onWindowCountChanged(
                previousCount: Int,
                currentCount: Int
        ) {
            onPageChangeDetected(session)
        }
    }
}
