package com.telvilia.mobile.common.blankdetection

import android.webkit.WebView

/**
 * WebView 안정성 체크 인터페이스
 */
interface WebViewStabilityChecker {

    /**
     * WebView 안정성 체크 설정값
     */
    data class Config(
        val maxWaitMs: Long = 10_000L,
        val pollIntervalMs: Long = 3_000L,
        val minRenderWaitMs: Long = 1_000L,
        val stableThreshold: Int = 2,
        val minContentHeight: Int = 100
    )

    /**
     * WebView 안정성 체크 결과
     */
    data class StabilityResult(
        val isStable: Boolean,
        val contentHeight: Int = 0,
        val progress: Int = 0,
        val title: String? = null,
        val waitTimeMs: Long = 0L,
        val stableReadingsCount: Int = 0
    )

    /**
     * WebView 콘텐츠 안정화 대기
     *
     * @param webView 체크할 WebView
     * @param maxWaitMs 최대 대기 시간
     * @param pollIntervalMs 폴링 간격
     * @param minRenderWaitMs 최소 렌더링 대기 시간
     * @param stableThreshold 안정화 판정 필요 횟수
     * @param minContentHeight 최소 콘텐츠 높이
     * @return 안정화 결과
     */
    suspend fun waitForWebViewStability(
        webView: WebView,
        maxWaitMs: Long,
        pollIntervalMs: Long,
        minRenderWaitMs: Long,
        stableThreshold: Int,
        minContentHeight: Int
    ): StabilityResult

    /**
     * 진행 중인 체크 취소
     */
    fun cancel()
}
