/*
 * Decides when a view has settled by polling it from a coroutine at fixed intervals until a
 * deadline. waitForRenderingStability calls checkViewStability on each pass and needs
 * requiredStableChecks consecutive stable readings. waitForStructureStability delegates to
 * doWaitForStructureStability, which compares successive computeTreeHash values. Those values are
 * built from the root's geometry plus computeViewHash of every descendant that isMonitoredView
 * accepts. waitForImagesInViews passes each view to a lazily created GlideImageLoadingTracker
 * under one shared deadline. All waits read the cancelled flag that cancel() sets; nothing here
 * clears it, so once set every later wait on this instance stops early.
 */
package com.telvilia.mobile.common.blankdetection

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.monitoring.AmpReporter
import kotlinx.coroutines.delay

/**
 * UIStabilityChecker 구현체
 */
internal class UIStabilityCheckerImpl(
    private val config: UIStabilityChecker.Config,
    private val minImageWidth: Int,
    private val minImageHeight: Int
) : UIStabilityChecker {

    @Volatile
    private var cancelled = false

    /**
     * The tracker is built on the first image wait and reused by every later call on this
     * instance.
     */
    private val glideTracker by lazy {
        GlideImageLoadingTracker(minImageWidth, minImageHeight)
    }

    override fun cancel() {
        cancelled = true
    }

    /**
     * View hash 계산 (변경 감지용)
     * monitorTextChanges / monitorImageDrawables 설정에 따라 해시 대상 결정
     */
    private fun computeViewHash(view: View): Int {
        var hash = 17
        // identityHashCode ties the hash to this exact instance, so a view swapped for a new one
        // with the same geometry and content still changes the hash.
        hash = 31 * hash + System.identityHashCode(view)
        hash = 31 * hash + view.visibility
        hash = 31 * hash + view.left
        hash = 31 * hash + view.top
        hash = 31 * hash + view.right
        hash = 31 * hash + view.bottom
        hash = 31 * hash + view.width
        hash = 31 * hash + view.height

        when (view) {
            is TextView -> {
                if (config.monitorTextChanges) {
                    // Only the text content counts, and null text adds 0, so styling changes that
                    // leave the characters alone do not count as a change.
                    hash = 31 * hash + (view.text?.toString()?.hashCode() ?: 0)
                }
            }
            is ImageView -> {
                if (config.monitorImageDrawables) {
                    val drawable = view.drawable
                    // A null drawable adds nothing, and a non-null one adds a marker plus its
                    // intrinsic size, so swapping in a different drawable with the same intrinsic
                    // size leaves the hash unchanged.
                    if (drawable != null) {
                        hash = 31 * hash + 1
                        hash = 31 * hash + drawable.intrinsicWidth
                        hash = 31 * hash + drawable.intrinsicHeight
                    }
                }
            }
        }

        return hash
    }

    /**
     * 트리 해시 계산 (자신 + 모든 자식의 TextView/ImageView 변경 감지)
     * BFS 순회로 하위 View 처리
     * 루트 View는 기하학(visibility/left/top/right/bottom/width/height)만 해싱하고,
     * 자식 중 모니터링 대상 View의 해시만 반영.
     */
    private fun computeTreeHash(view: View): Int {
        // The root contributes only geometry and no identityHashCode, unlike computeViewHash.
        var hash = 17
        hash = 31 * hash + view.visibility
        hash = 31 * hash + view.left
        hash = 31 * hash + view.top
        hash = 31 * hash + view.right
        hash = 31 * hash + view.bottom
        hash = 31 * hash + view.width
        hash = 31 * hash + view.height

        // A root that is not a ViewGroup is hashed by geometry alone, even if it is a TextView or
        // ImageView.
        if (view !is ViewGroup) return hash

        // Thresholds are computed once per tree hash from minImageWidth/minImageHeight through
        // Dp.toPixels and compared in isMonitoredView against view.width and view.height.
        val minPx = Dp.toPixels(minImageWidth, view.context)
        val minPxH = Dp.toPixels(minImageHeight, view.context)
        // Each step multiplies by 31 before adding, so the hash depends on breadth-first visit
        // order: reordering the same children changes it.
        val queue = ArrayDeque<View>()
        queue.add(view)

        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            // 루트 View 자체는 자식 집계 해시에서 제외
            if (current !== view && isMonitoredView(current, minPx, minPxH)) {
                hash = 31 * hash + computeViewHash(current)
            }
            if (current is ViewGroup) {
                for (i in 0 until current.childCount) {
                    val child = current.getChildAt(i)
                    // Null children are skipped rather than enqueued.
                    if (child != null) {
                        queue.add(child)
                    }
                }
            }
        }

        return hash
    }

    /**
     * 단일 View의 렌더링 상태 체크
     * @return Pair<isStable, reason>
     */
    private fun checkViewStability(view: View): Pair<Boolean, String> {
        return try {
            val isDirty = view.isDirty
            val isLaidOut = view.isLaidOut
            val hasTransientState = view.hasTransientState()
            val isLayoutRequested = view.isLayoutRequested

            // HW accelerated인 경우, 본 View뿐 아니라 조상 체인 상 어디든 isLayoutRequested 면 불안정으로 간주.
            val hwAccelerated = view.isHardwareAccelerated
            var ancestorLayoutRequested = false
            var ancestorDistance = 0
            // Walks up parents only when hardware accelerated, stopping at the first ancestor with
            // a pending layout or at the first parent that is not a View; ancestorDistance then
            // holds the steps taken.
            if (hwAccelerated) {
                var parent = view.parent
                while (parent is View) {
                    ancestorDistance++
                    if ((parent as View).isLayoutRequested) {
                        ancestorLayoutRequested = true
                        break
                    }
                    parent = parent.parent
                }
            }

            val reason = "isDirty=$isDirty, isLaidOut=$isLaidOut, " +
                "hasTransient=$hasTransientState, isLayoutRequested=$isLayoutRequested, " +
                "hwAccel=$hwAccelerated, parentLayoutRequested=$ancestorLayoutRequested" +
                " (depth=$ancestorDistance)"

            // 모든 조건 만족해야 안정 상태
            val isStable = !isDirty && isLaidOut && !hasTransientState && !isLayoutRequested && !ancestorLayoutRequested

            // The prefix lets a log line be classified without parsing the flags.
            val finalReason = if (isStable) "STABLE - $reason" else "NOT_STABLE - $reason"
            Pair(isStable, finalReason)
        } catch (e: Throwable) {
            L.log("UIStabilityChecker", "[Rendering] Error checking stability: ${e.message}")
            AmpReporter.reportError(e.message, e)
            // 기본값: 조상 체크 없이 isDirty / isLaidOut / hasTransientState 만으로 판단
            val isStable = !view.isDirty && view.isLaidOut && !view.hasTransientState()
            // The fallback ignores isLayoutRequested and ancestors, so it can report stable where
            // the main path would not.
            val reason = "FALLBACK - isDirty=${view.isDirty}, isLaidOut=${view.isLaidOut}, hasTransient=${view.hasTransientState()}"
            Pair(isStable, reason)
        }
    }

    override suspend fun waitForRenderingStability(
        view: View,
        checkIntervalMs: Long,
        maxWaitMs: Long,
        requiredStableChecks: Int
    ): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        val viewName = view.javaClass.simpleName
        var stableCount = 0
        var checkCount = 0

        // A cancelled or detached view returns false before any check is made.
        if (cancelled || !view.isAttachedToWindow) return false
        L.log("UIStabilityChecker", "[Rendering] $viewName: starting, size=${view.width}x${view.height}, maxWaitMs=$maxWaitMs, checkIntervalMs=$checkIntervalMs, requiredStableChecks=$requiredStableChecks")

        // Wait for UI to be stable
        while (SystemClock.elapsedRealtime() - startTime < maxWaitMs) {
            checkCount++

            if (cancelled) {
                L.log("UIStabilityChecker", "[Rendering] $viewName: cancelled at iteration $checkCount")
                return false
            }
            if (!view.isAttachedToWindow) {
                L.log("UIStabilityChecker", "[Rendering] $viewName: detached at iteration $checkCount")
                return false
            }

            val (isStable, reason) = checkViewStability(view)

            // Example with requiredStableChecks=3: readings stable, unstable, stable, stable,
            // stable return true on the fifth check, because the unstable reading reset the count
            // to 0.
            if (isStable) {
                stableCount++
                L.log("UIStabilityChecker", "[Rendering] $viewName: stable check ${stableCount}/${requiredStableChecks} - $reason")
                if (stableCount >= requiredStableChecks) {
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    L.log("UIStabilityChecker", "[Rendering] $viewName: STABLE after ${elapsed}ms ($checkCount checks, $stableCount consecutive stable)")
                    return true
                }
            } else {
                if (stableCount > 0) {
                    L.log("UIStabilityChecker", "[Rendering] $viewName: reset stable count from $stableCount to 0 - $reason")
                }
                stableCount = 0
            }

            // The sleep follows the check, so the first check runs immediately and the deadline is
            // tested only after each sleep.
            delay(checkIntervalMs)
        }

        // Timed out: returns true (best effort).
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // With maxWaitMs of zero or less the loop never runs, and this path is reached with
        // checkCount 0.
        L.log("UIStabilityChecker", "[Rendering] $viewName: timeout after ${elapsed}ms ($checkCount checks, max stable count: $stableCount/${requiredStableChecks})")
        return true
    }

    /**
     * Structure stability 체크
     * - 자신 + 일정 크기 이상의 모든 자식 View의 TextView/ImageView 변경 감지
     */
    override suspend fun waitForStructureStability(
        view: View,
        checkIntervalMs: Long,
        maxWaitMs: Long
    ): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        val viewName = view.javaClass.simpleName

        if (cancelled) {
            L.log("UIStabilityChecker", "[Structure] $viewName: cancelled before start")
            return false
        }
        if (!view.isAttachedToWindow) {
            L.log("UIStabilityChecker", "[Structure] $viewName: view detached before start")
            return false
        }
        L.log("UIStabilityChecker", "[Structure] $viewName: starting, size=${view.width}x${view.height}")

        val isStable = doWaitForStructureStability(view, viewName, checkIntervalMs, maxWaitMs)

        // True is returned only if the view is still attached after the wait.
        if (isStable && view.isAttachedToWindow) {
            val elapsed = SystemClock.elapsedRealtime() - startTime
            L.log("UIStabilityChecker", "[Structure] $viewName: STABLE after ${elapsed}ms")
            return true
        }
        L.log("UIStabilityChecker", "[Structure] $viewName: not stable or view detached")
        return false
    }

    /**
     * 트리 해시가 config.requiredStableChecks 회 연속 동일할 때까지 대기
     */
    private suspend fun doWaitForStructureStability(
        view: View,
        viewName: String,
        checkIntervalMs: Long,
        maxWaitMs: Long
    ): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        var stableCount = 0
        var checkCount = 0

        // Null means the first pass only records a baseline; with requiredStableChecks=2, three
        // equal hashes in a row are needed, so at least two intervals pass before true.
        var lastTreeHash: Int? = null

        // Wait for structure to be stable
        while (SystemClock.elapsedRealtime() - startTime < maxWaitMs) {
            checkCount++

            if (cancelled) return false
            if (!view.isAttachedToWindow) return false
            // A view that stops being VISIBLE ends the wait with false rather than being skipped.
            if (view.visibility != View.VISIBLE) return false

            // 트리 해시 계산 (자신 + 모든 자식의 TextView/ImageView)
            val currentTreeHash = computeTreeHash(view)

            lastTreeHash?.let {
                if (currentTreeHash != it) {
                    // Reset if any changes detected
                    stableCount = 0
                } else {
                    stableCount++
                    if (stableCount >= config.requiredStableChecks) {
                        return true
                    }
                }
            }
            lastTreeHash = currentTreeHash

            delay(checkIntervalMs)
        }

        // Unlike the rendering wait, running out of time here yields false.
        return false
    }

    /**
     * 특정 View가 모니터링 대상인지 확인
     */
    private fun isMonitoredView(view: View, minWidth: Int, minHeight: Int): Boolean {
        // TextView 체크 (크기 필터 없음)
        if (config.monitorTextChanges && view is TextView) {
            // Every TextView counts regardless of size or visibility.
            return true
        }

        // ImageView 체크
        if (config.monitorImageDrawables && view is ImageView) {
            // An ImageView counts only once its laid-out size reaches both thresholds; one with
            // width or height 0 is left out.
            return view.width >= minWidth && view.height >= minHeight
        }

        return false
    }

    /**
     * 특정 View 리스트의 실제 이미지 로딩 대기 (공유 deadline 기반)
     * 각 View에 남은 시간을 전달하여 조기 종료 지원
     */
    override suspend fun waitForImagesInViews(
        views: List<View>,
        timeoutMs: Long,
        loadWaitMs: Long
    ): ImageWaitResult {
        if (cancelled) return ImageWaitResult(allLoaded = true)
        // Cancellation and an empty list both return an empty not-loaded set without touching the
        // tracker.
        if (views.isEmpty()) return ImageWaitResult(allLoaded = true)

        val startTime = SystemClock.elapsedRealtime()
        val notLoaded = mutableSetOf<View>()

        for ((index, view) in views.withIndex()) {
            // Elapsed time is measured before each view so each one gets only what remains: with
            // timeoutMs=1000, if the first view uses 700 ms the next gets about 300.
            val elapsed = SystemClock.elapsedRealtime() - startTime
            if (cancelled) return ImageWaitResult(allLoaded = false, notLoadedViews = notLoaded)
            // Detached views are skipped and never reported as not loaded.
            if (!view.isAttachedToWindow) continue

            val remainingTimeoutMs = timeoutMs - elapsed
            if (remainingTimeoutMs <= 0) {
                // 시간 초과 — 나머지 모든 View를 미로딩으로 처리
                views.drop(index).forEach { if (it.isAttachedToWindow) notLoaded.add(it) }
                break
            }

            val result = glideTracker.waitForImagesLoaded(view, remainingTimeoutMs, loadWaitMs)
            if (result.hasUnloadedImages) {
                notLoaded.add(view)
            }
        }

        // notLoadedViews names the views whose tracker reported unloaded images plus any cut off
        // by the deadline.
        return ImageWaitResult(allLoaded = true, notLoadedViews = notLoaded)
    }

    companion object
}
