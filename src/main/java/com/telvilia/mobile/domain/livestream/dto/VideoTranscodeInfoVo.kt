/*
 * Describes one transcoded rendition of a video: its URL, codecs, bitrate, dimensions, frame rate,
 * GOP, size and duration.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO

data class VideoTranscodeInfoVo(
        val videoType: String?,
        val videoUrl: String?,
        val templateName: String?,
        val bitrate: Long,
        val acodec: String?,
        val vcodec: String?,
        val description: String?,
        val width: Long = 0L,
        val needVideo: Long,
        val needAudio: Long,
        val height: Long,
        val fps: Long,
        val gop: Long,
        val size: Long,
        val duration: Float
) : VO
