package com.telvilia.mobile.common.logger.video

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 동영상 로깅의 편의를 위한 DTO
 */
data class VideoPerformanceDTO (
    var domain: String? = null,
    var pageName: String? = null,
    var eventName: String? = null,
    var videoUrl: String? = null,

    var initTime: Long = -1L,          //< 초기화 시간 (ms)
    var startTime: Long = -1L,         //< 첫 프레임 출력 시간 (ms)

    var offsetTime: Long = (0L),       //< 가장 멀리 이동한 구간 (ms)
    var totalTime: Long = (-1L),       //< 전체 시청 시간 (ms)

    var errorCount: Int = 0,           //< 에러 발생 횟수

    var useCache: Boolean? = null          //< 첫 세팅에 대한 캐시 사용여부를 기록
): DTO
