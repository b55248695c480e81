package com.telvilia.mobile.common.logger.video

import android.annotation.SuppressLint
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.VideoPerformance
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * Video Performance Logger 구현
 *
 * key : Video Url
 *
 */
@SuppressLint("UseSparseArrays")
internal class VideoPerformanceLoggerImpl : VideoPerformanceLogger {

    private val performancesByUrl: ConcurrentHashMap<String, VideoPerformanceDTO> = ConcurrentHashMap()

    /**
     * videoUrl 에 해당하는 DTO 구하기
     *
     * @param videoUrl 동영상 URL
     * @param domain 도메인
     * @param pageName 페이지 이름
     * @param eventName 이벤트 이름
     *
     * @return VideoPerformanceDTO
     */
    fun getOrCreateDto(videoUrl: String, domain: String? = null, pageName: String? = null, eventName: String? = null): VideoPerformanceDTO {
        var dto = performancesByUrl[videoUrl]
        if (dto == null) {
            dto = VideoPerformanceDTO()
            dto.videoUrl = videoUrl
            performancesByUrl[videoUrl] = dto
        }

        // Null or empty values never overwrite a value set earlier.
        if (!domain.isNullOrEmpty()) {
            dto.domain = domain
        }

        if (!pageName.isNullOrEmpty()) {
            dto.pageName = pageName
        }

        if (!eventName.isNullOrEmpty()) {
            dto.eventName = eventName
        }

        return dto
    }

    /**
     * 정보 삭제
     */
    override fun clear() {
        performancesByUrl.clear()
    }

    /**
     * 동영상 오류 (예외)
     *
     * @param videoUrl 동영상 URL
     *
     * @return VideoPerformanceLogger
     */
    override fun logError(videoUrl: String): VideoPerformanceLogger {
        val dto = getOrCreateDto(videoUrl)
        dto.errorCount += 1
        return this
    }

    /**
     * 플레이어 초기화 시간 로깅
     * @param videoUrl 동영상 URL
     * @param initTime 초기화 시간 (ms)
     * @param domain 도메인
     * @param pageName 페이지 이름
     * @param eventName 이벤트 이름
     *
     * @return VideoPerformanceLogger
     */
    override fun logInitTime(videoUrl: String, initTime: Long, domain: String?, pageName: String?, eventName: String?): VideoPerformanceLogger {
        val dto = getOrCreateDto(videoUrl, domain, pageName, eventName)
        // -1 marks "not yet set". After the first value, only the earliest time is kept.
        if (dto.initTime < 0) {
            dto.initTime = initTime
        } else {
            dto.initTime = min(dto.initTime, initTime)
        }
        return this
    }

    /**
     * 동영상 최대 오프셋 시간 (ms)
     *
     * @param videoUrl 동영상 URL
     * @param offsetTime 오프셋 시간
     *
     * @return VideoPerformanceLogger
     */
    override fun logOffsetTime(videoUrl: String, offsetTime: Long): VideoPerformanceLogger {
        val dto = getOrCreateDto(videoUrl)
        // Keeps the farthest offset. The default of 0 means negative offsets never lower it.
        dto.offsetTime = max(dto.offsetTime, offsetTime)
        return this
    }

    /**
     * 플레이어 첫 프레임 출력 시간 (ms)
     *
     * @param videoUrl 동영상 URL
     * @param startTime 시작 시간
     *
     * @return VideoPerformanceLogger
     */
    override fun logStartTime(videoUrl: String, startTime: Long): VideoPerformanceLogger {
        val dto = getOrCreateDto(videoUrl)
        // Same rule as init time: -1 means unset, then the smallest value wins.
        if (dto.startTime < 0) {
            dto.startTime = startTime
        } else {
            dto.startTime = min(dto.startTime, startTime)
        }
        return this
    }

    /**
     * 총 시청 시간 (ms)
     *
     * @param videoUrl 동영상 URL
     * @param totalTime 총 시청 시간
     *
     * @return VideoPerformanceLogger
     */
    override fun logTotalTime(videoUrl: String, totalTime: Long): VideoPerformanceLogger {
        val dto = getOrCreateDto(videoUrl)
        // Last value wins, unlike the start and init times.
        dto.totalTime = totalTime
        return this
    }

    /**
     * 전송
     */
    override fun send() {
        for ((key) in performancesByUrl) {
            // Looked up again by key, so an entry dropped by clear() during the loop is skipped
            // rather than sent.
            val dto = performancesByUrl[key] ?: continue

            val firstFrameTime = when {
                // Needs both times set. For example, init 1200 and first frame 1500 give 300 ms;
                // if either is still -1, -1 is sent.
                dto.initTime >= 0 && dto.startTime >= 0 -> dto.startTime - dto.initTime
                else -> -1L
            }

            val builder = VideoPerformance.Builder()
                .setVideoUrl(dto.videoUrl.orEmpty())
                .setFirstFrameTime(firstFrameTime)
                .setVideoOffsetTime(dto.offsetTime)
                .setVideoTotalTime(dto.totalTime)
                .setErrorCount(dto.errorCount)
                .setUseCache(dto.useCache ?: false)
                .setDomain(dto.domain.orEmpty())
                .setPageName(dto.pageName.orEmpty())
                .setEventName(dto.eventName.orEmpty())

            FluentLogger.createEventBuilder()
                .withSchema(builder.build())
                .send()

            // Only the error count restarts from zero after sending; the other fields keep their
            // values and go out again on the next send().
            dto.errorCount = 0
        }
    }

    // 캐시 사용됨을 로그
    override fun useCache(videoUrl: String, useCache: Boolean): VideoPerformanceLogger {
        val dto = getOrCreateDto(videoUrl)
        // Only the first report is recorded; later calls for the same URL are ignored.
        if (dto.useCache == null) {
            dto.useCache = useCache
        }
        return this
    }
}
