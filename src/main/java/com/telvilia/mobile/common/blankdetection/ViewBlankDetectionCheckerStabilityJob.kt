package com.telvilia.mobile.common.blankdetection

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * WebView 안정화 대기 코루틴 본체 (stabilityJob 람다 대체).
 *
 * 성공/실패 모두 finally 에서 잡 관련 상태(stabilityJobs, webViewStabilityCheckers, viewPageKeys)를
 * 정리한다.
 * View 가 여전히 유효한 경우에만 runCheck 를 호출하고, 에러 시에는 메인 스레드에서 에러를 전달한다.
 */
internal suspend fun ViewBlankDetectionChecker.runStabilityJob(
    context: Context,
    webViewStabilityChecker: WebViewStabilityCheckerImpl,
    webView: WebView,
    maxWaitMs: Long,
    pollIntervalMs: Long,
    minRenderWaitMs: Long,
    stableThreshold: Int,
    minContentHeight: Int,
    request: ViewBlankDetectionChecker.SubViewRequest,
    pageKey: String?,
    window: Window?,
    domain: String,
    pageName: String,
    webViewId: Int
) {
    try {
        val applicationContext = context.applicationContext
        // If the blank-detection module is not available yet, this only starts provider
        // initialization and skips the check. The finally block still clears this WebView's job
        // state.
        if (!blankDetectionProvider.isModuleAvailable(applicationContext)) {
            ensureProviderInitialized(applicationContext)
            return
        }
        val startTime = SystemClock.elapsedRealtime()
        // 안정성 대기 실행
        val result = webViewStabilityChecker.waitForWebViewStability(
            webView = webView,
            maxWaitMs = maxWaitMs,
            pollIntervalMs = pollIntervalMs,
            minRenderWaitMs = minRenderWaitMs,
            stableThreshold = stableThreshold,
            minContentHeight = minContentHeight
        )
        L.b(
            "ViewBlankDetectionChecker",
            "[WebView] stability check complete: isStable=${result.isStable}, " +
                "contentHeight=${result.contentHeight}, progress=${result.progress}, " +
                "waitTimeMs=${result.waitTimeMs}"
        )
        val view = request.view
        // An undersized view ends the job without a check. Its state is still cleared in finally.
        if (!meetsMinSize(view)) return

        // View가 여전히 유효한지 확인
        if (view.isAttachedToWindow && view.visibility == View.VISIBLE) {
            // 통계 업데이트
            if (pageKey != null) {
                // Only pages that already have a statistics entry are counted. An unknown key is a
                // no-op.
                pageStatistics[pageKey]?.let {
                    it.viewNum += 1
                }
            }

            // This elapsed time covers the whole stability wait. It is true once the wait used up
            // maxWaitMs, e.g. 10000 ms or more against the 10000 ms default.
            val isTimeout = (SystemClock.elapsedRealtime() - startTime) >= maxWaitMs

            // 기존 runCheck 재사용
            runCheck(
                view = view,
                window = window,
                domain = domain,
                pageName = pageName,
                nonCheckKey = request.viewKey,
                pageKey = pageKey,
                recursiveCheck = false,
                isWebViewTimeout = isTimeout,
                callback = WeakReference(request.callback)
            )
        }
    } catch (e: Throwable) {
        L.b("ViewBlankDetectionChecker", "[WebView] stability check error: ${e.message}")
        AmpReporter.reportError(e.message, e)
        // 에러 시 메인 스레드에서 에러 정보 전달
        withContext(Dispatchers.Main) {
            // The error callback is delivered on the main thread, whichever dispatcher this job
            // ran on.
            reportStabilityError(request, e)
        }
    } finally {
        // 잡 관련 상태 정리 (정상/에러 경로 모두 여기서 공통 정리)
        stabilityJobs.remove(webViewId)
        webViewStabilityCheckers.remove(webViewId)
        viewPageKeys.remove(webViewId)
    }
}
