/*
 * Holds one named stream's push URL and its HLS, HTTP and RTMP pull URLs, all nullable.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RehearsalPreviewInfo(
    val hlsPullUrl: String?,
    val httpPullUrl: String?,
    val pushUrl: String?,
    val rtmpPullUrl: String?,
    val streamName: String?
) : DTO
