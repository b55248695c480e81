package com.telvilia.mobile.domain.mlp.web.view

import android.os.SystemClock
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.web.schema.MlpWebviewTrack

/**
 * Collects timing marks for one page view and sends at most one track event, on the first report
 * call.
 */
open class MlpWebPageTracker(
    val url: String?,
    val pageName: String = "MLP",
    private val eventName: String = "mlp_webview_track"
) {
    /**
     * Uses the monotonic clock, so durations are unaffected by wall-clock changes.
     */
    protected val creationTime: Long = elapsedTime //생성시 시간을 가져온다
    private var requestTime: Long? = null // request 시간 - 생성, 로딩시작 (shouldInterceptRequest 를 캐치할 것)
    private var pageStartTime: Long? = null // 로딩시작 시간 (onPageStarted 를 캐치할 것)
    private var pageFinishTime: Long? = null // 페이지 완료 시간 (모든 렌더링된 시간)
    private var errorTime: Long? = null // 에러 또는 크래시 발생 시간
    protected var reported = false // 한 세션에 한번만 전송 되도록.
        private set

    protected val elapsedTime: Long
        get() = SystemClock.elapsedRealtime()

    private fun reportTrack(type: String) {
        if (reported) // 이미 전송됬다면 전송하지 않는다.
            return

        // Set before building, so any later report call returns early, whatever its type.
        reported = true

        val tracker = MlpWebviewTrack.Builder()
            .setDomain("mlp")
            .setPageName(pageName)
            .setEventName(eventName)
            .setTargetUrl(url)
            .setType(type)
            .setViewInitDurationNo(if (requestTime != null) requestTime!! - creationTime else -1) // 뷰 초기화 시간 webView 생성부터 페이지 요청 시작까지
            .setPageLoadDurationNo(
                if (pageStartTime != null && requestTime != null) pageStartTime!! - requestTime!! else -1
            ) // 페이지 로드 시간 request 시작 후 페이지 로드 시작까지
            .setPageRenderDurationNo(
                if (pageFinishTime != null && pageStartTime != null) pageFinishTime!! - pageStartTime!! else -1
            ) // 페이지 로드 시작부터 완료까지의 시간
            .setActiveDurationNo(elapsedTime - creationTime) // 페이지가 액티브 상태에 머무는 시간 (생성부터 전송 시점까지)
            .build()
        FluentLogger.createEventBuilder().withEvent(tracker).send()
    }

    fun reportError() {
        if (errorTime == null) errorTime = elapsedTime
        reportTrack("pageError")
    }

    fun reportFinish() {
        if (pageFinishTime == null) pageFinishTime = elapsedTime
        reportTrack("pageFinish")
    }

    fun reportBackground() {
        reportTrack("background")
    }

    fun reportCrash() {
        if (errorTime == null) errorTime = elapsedTime
        reportTrack("pageCrash")
    }

    fun markRequestStart() {
        // The first mark wins. Later calls keep the earliest time.
        if (requestTime == null) requestTime = elapsedTime
    }

    fun markPageStart() {
        if (pageStartTime == null) pageStartTime = elapsedTime
    }
}
