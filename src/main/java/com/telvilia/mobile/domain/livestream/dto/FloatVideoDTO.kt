/*
 * Holds floating-video data and picks a frame size for a stream URL, preferring a matching
 * transcode entry over the base width and height.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class FloatVideoDTO (
    val mode: String?,
    val feedType: Int,
    val liveId: String?,
    val feedsId: String?,
    val playUrl: String?,
    val requestUri: String?,
    val streamImage: String?,
    val pageName: String?,
    var bypass: LoggingItemVO?,
    val videoWidth: Int,
    val videoHeight: Int,
    val videoTranscodeInfoDTOList: List<VideoTranscodeInfoVo>?
): DTO {
    fun getCompatibleVideoSize(playUrl: String): Pair<Int, Int> {
        val vo = videoTranscodeInfoDTOList?.firstOrNull {
            it.videoUrl == playUrl
        }
        val width = vo?.width?.toInt() ?: 0
        val height = vo?.height?.toInt() ?: 0
        // A match needs both sides positive: 1280 by 0, no matching URL or a null list all fall
        // back to the base size.
        return if (width > 0 && height > 0) {
            Pair(width, height)
        } else {
            Pair(videoWidth, videoHeight)
        }
    }
}
