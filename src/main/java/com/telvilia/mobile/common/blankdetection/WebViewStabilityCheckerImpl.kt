/*
 * Polls a WebView until its page looks settled, or until cancellation, detachment or the time
 * budget ends the wait. waitForWebViewStability first rejects a cancelled or detached view and
 * optionally sleeps for an initial render delay. It then repeatedly reads content height, progress
 * and title on the main dispatcher. A reading counts only when progress is 100, height reaches a
 * dp-derived minimum and height equals the previous reading; any other reading resets the streak.
 */
package com.telvilia.mobile.common.blankdetection

import android.os.SystemClock
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.monitoring.AmpReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * WebView 안정성 체크 구현체.
 *
 * ## 구현 전략
 *
 * 3단계 순차 체크로 WebView 로딩 완료를 판단합니다:
 * 1. **isAttachedToWindow**: WebView가 화면에 붙어있는지 확인
 * 2. **렌더링 대기**: 최초 렌더링 완료 대기
 * 3. **폴링 기반 안정성**: Progress 완료, 최소 Height 충족, Height 연속 동일 시 안정 상태 판단
 *
 * ## WebView 메트릭스 수집
 *
 * UI 스레드에서 WebView 접근 과정에서 발생하는 예외를 방어합니다.
 */
class WebViewStabilityCheckerImpl(
    private val config: WebViewStabilityChecker.Config = WebViewStabilityChecker.Config()
) : WebViewStabilityChecker {

    /**
     * Volatile so that a cancel() from another thread is seen at the loop's next check. Nothing
     * here sets it back to false, so after one cancel every later wait on this instance returns
     * unstable at once.
     */
    @Volatile
    private var cancelled = false

    override fun cancel() {
        cancelled = true
    }

    override suspend fun waitForWebViewStability(
        view: WebView,
        maxWaitMs: Long,
        pollIntervalMs: Long,
        minRenderWaitMs: Long,
        stableThreshold: Int,
        minContentHeight: Int
    ): WebViewStabilityChecker.StabilityResult {
        // Taken before the render delay, so that delay uses up part of maxWaitMs: maxWaitMs 3000
        // with minRenderWaitMs 1000 leaves about 2000 ms for polling.
        val startTime = SystemClock.elapsedRealtime()

        // Cancellation is checked before attachment; both early returns report zero duration and
        // no metrics.
        if (cancelled) {
            L.b(TAG, "[WebView] cancelled before start")
            return WebViewStabilityChecker.StabilityResult(
                isStable = false,
                waitDurationMs = 0
            )
        }

        // 1단계: window 연결 체크
        // WebView.isAttachedToWindow: 화면에 부착되어 있으면 true
        if (!view.isAttachedToWindow) {
            L.b(TAG, "[WebView] not attached to window")
            return WebViewStabilityChecker.StabilityResult(
                isStable = false,
                waitDurationMs = 0
            )
        }

        // 2단계: 렌더링 대기
        if (minRenderWaitMs > 0) {
            L.b(TAG, "[WebView] waiting ${minRenderWaitMs}ms for initial rendering")
            delay(minRenderWaitMs)
        }

        // 3단계: 폴링 기반 안정성 체크
        val minHeightPx = Dp.toPixels(minContentHeight, view.context)
        L.b(TAG, "[WebView] starting stability check: maxWaitMs=$maxWaitMs, pollIntervalMs=$pollIntervalMs, " +
                "minRenderWaitMs=$minRenderWaitMs, stableThreshold=$stableThreshold, minContentHeightPx=$minHeightPx")

        // previousHeight starts null, so the first reading can never count. With stableThreshold
        // 3, at least four successful readings are needed: one to set the baseline and three
        // matching ones.
        var stableCount = 0
        var previousHeight: Int? = null
        // Holds the latest successful reading so that cancel, detach and timeout results can
        // report it. Before any reading they fall back to height 0, progress 0 and a null title.
        var lastResult: WebViewMetrics? = null

        // The budget is checked only at the top of each pass, so a delay or a slow main-thread
        // read can push the real duration past maxWaitMs.
        while (SystemClock.elapsedRealtime() - startTime < maxWaitMs) {
            if (cancelled) {
                L.b(TAG, "[WebView] cancelled during check")
                return WebViewStabilityChecker.StabilityResult(
                    isStable = false,
                    waitDurationMs = SystemClock.elapsedRealtime() - startTime,
                    contentHeight = lastResult?.contentHeight ?: 0,
                    progress = lastResult?.progress ?: 0,
                    pageTitle = lastResult?.title,
                    consecutiveStableCount = stableCount
                )
            }

            // window 연결 상태 재확인
            if (!view.isAttachedToWindow) {
                L.b(TAG, "[WebView] detached during check")
                return WebViewStabilityChecker.StabilityResult(
                    isStable = false,
                    waitDurationMs = SystemClock.elapsedRealtime() - startTime,
                    contentHeight = lastResult?.contentHeight ?: 0,
                    progress = lastResult?.progress ?: 0,
                    pageTitle = lastResult?.title,
                    consecutiveStableCount = stableCount
                )
            }

            // WebView 메트릭스 수집
            // withContext(Dispatchers.Main): UI 스레드에서 WebView 접근
            val metrics = withContext(Dispatchers.Main) {
                // A failed read yields null, which skips the whole comparison below. It leaves
                // stableCount and previousHeight untouched instead of resetting the streak.
                try {
                    WebViewMetrics(
                        contentHeight = view.contentHeight,  // HTML 콘텐츠 픽셀 높이
                        progress = view.progress,            // 로딩 진행률 0-100
                        title = view.title                   // 문서 제목
                    )
                } catch (e: Throwable) {
                    L.b(TAG, "[WebView] error getting metrics: ${e.message}")
                    AmpReporter.sendException(e.message, e)
                    null
                }
            }

            if (metrics != null) {
                lastResult = metrics
                L.b(TAG, "[WebView] metrics: contentHeight=${metrics.contentHeight}, " +
                        "progress=${metrics.progress}, title=${metrics.title}, stableCount=$stableCount")

                val isFullyLoaded = metrics.progress >= 100
                val hasMinContent = metrics.contentHeight >= minHeightPx
                // Compares with the previous successful reading even if that reading failed the
                // progress or height test. Two equal heights right after progress reaches 100
                // therefore already count.
                val isStable = previousHeight != null &&
                        metrics.contentHeight == previousHeight

                if (isFullyLoaded && hasMinContent && isStable) {
                    // 연속 안정 카운트 증가
                    stableCount++
                    L.b(TAG, "[WebView] stable reading #$stableCount")

                    // Checked only after an increment, so a threshold of 0 or less still needs one
                    // qualifying reading. With a 500 ms interval and a threshold of 3, success
                    // comes after roughly 1500 ms of polling at the earliest.
                    if (stableCount >= stableThreshold) {
                        val waitDurationMs = SystemClock.elapsedRealtime() - startTime
                        L.b(TAG, "[WebView] STABLE after ${waitDurationMs}ms with $stableCount consecutive readings")
                        return WebViewStabilityChecker.StabilityResult(
                            isStable = true,
                            waitDurationMs = waitDurationMs,
                            contentHeight = metrics.contentHeight,
                            progress = metrics.progress,
                            pageTitle = metrics.title,
                            consecutiveStableCount = stableCount
                        )
                    }
                } else {
                    // 불안정 상태: 카운터 리셋
                    if (stableCount > 0) {
                        L.b(TAG, "[WebView] stability interrupted: progressComplete=$isFullyLoaded, " +
                                "hasMinHeight=$hasMinContent, heightStable=$isStable")
                    }
                    // Any miss, such as progress 99 or a height change, restarts the streak from
                    // zero.
                    stableCount = 0
                }

                // Updated after every successful reading, stable or not, so the next comparison is
                // always against the latest height.
                previousHeight = metrics.contentHeight
            }

            // Runs after failed reads too, so errors do not turn the loop into a busy spin.
            delay(pollIntervalMs)
        }

        // 타임아웃
        val waitDurationMs = SystemClock.elapsedRealtime() - startTime
        L.b(TAG, "[WebView] timeout after ${waitDurationMs}ms, proceeding with detection anyway")
        // Timeout still returns the last metrics; consecutiveStableCount may be above zero when
        // the streak had not yet reached the threshold.
        return WebViewStabilityChecker.StabilityResult(
            isStable = false,
            waitDurationMs = waitDurationMs,
            contentHeight = lastResult?.contentHeight ?: 0,
            progress = lastResult?.progress ?: 0,
            pageTitle = lastResult?.title,
            consecutiveStableCount = stableCount
        )
    }

    /**
     * WebView 메트릭스를 담는 내부 데이터 클래스.
     *
     * @property contentHeight HTML 콘텐츠의 픽셀 높이
     * @property progress 로딩 진행률 (0-100)
     * @property title 문서 제목
     */
    private data class WebViewMetrics(
        val contentHeight: Int,
        val progress: Int,
        val title: String?
    )

    companion object {
        private const val TAG = "WebViewStabilityChecker"
    }
}
