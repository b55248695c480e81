package com.telvilia.mobile.common.blankdetection

import android.view.View

/**
 * Each wait reports a timeout through its return value, false or an incomplete result, rather than
 * by throwing.
 */
interface UIStabilityChecker {

    /**
     * 구조(테두리 좌표) 안정성을 확인한다.
     * 연속된 N회 체크에서 모두 좌표가 동일하면 안정으로 판정한다.
     * @param view 최상위 뷰
     * @param timeoutMs 최대 대기 시간
     * @param intervalMs 체크 간격
     * @return 안정 시 true, 타임아웃 시 false
     */
    suspend fun waitForStructureStability(
        view: View,
        timeoutMs: Long,
        intervalMs: Long
    ): Boolean

    /**
     * 렌더링 안정성을 확인한다.
     * 텍스트와 이미지 drawable이 연속 N회 체크에서 변화 없으면 안정으로 판정한다.
     * @param view 최상위 뷰
     * @param timeoutMs 최대 대기 시간
     * @param intervalMs 체크 간격
     * @param requiredStableChecks 요구 연속 성공 횟수
     * @return 안정 시 true, 타임아웃 시 false
     */
    suspend fun waitForRenderingStability(
        view: View,
        timeoutMs: Long,
        intervalMs: Long,
        requiredStableChecks: Int
    ): Boolean

    /**
     * Glide 등 이미지 로딩 라이브러리의 활성 요청이 없을 때까지 대기한다.
     * @param views 이미지를 수집할 최상위 뷰 리스트
     * @param timeoutMs 최대 대기 시간
     * @param intervalMs 체크 간격
     * @return 이미지 로딩 완료 여부와 미로딩 뷰 목록
     */
    suspend fun waitForImagesInViews(
        views: List<View>,
        timeoutMs: Long,
        intervalMs: Long
    ): ImageWaitResult

    /**
     * When completed is false, viewsWithUnloadedImages lists the given views still holding
     * unloaded images; it defaults to empty.
     */
    data class ImageWaitResult(
        val completed: Boolean,
        val viewsWithUnloadedImages: Set<View> = emptySet()
    )

    /**
     * Timeouts and intervals are not part of this config; each wait call takes its own.
     */
    data class Config(
        val requiredStableChecks: Int,
        val monitorTextChanges: Boolean,
        val monitorImageDrawables: Boolean,
        val maxRenderingWaitMs: Long,
        val renderingStableChecks: Int
    )

    fun cancel()
}
