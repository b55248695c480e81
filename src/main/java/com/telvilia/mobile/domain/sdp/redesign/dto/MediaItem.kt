/*
 * One media entry, an image by default, with three string sources, optional logging and mutable
 * playback-state flags.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class MediaItem constructor(
    val source: String? = "",
    val small: String? = "",
    val detail: String? = "",
    val type: MediaType? = MediaType.IMAGE,


    val logging: LoggingVO? = null,
    val videoStatusLogging: LoggingVO? = null,
    var isInPlayStatus: Boolean = false,
    var isFirstFrameReady: Boolean = false,
    var isManualPause: Boolean = false,
) : DTO {
    /**
     * Computed from type on each read, so a null type counts as not a video.
     */
    val isVideo get() = type == MediaType.VIDEO
}
