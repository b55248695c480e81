/*
 * Carries the stream's pull URLs; selectPlayUrl in PlayUrlInfoKt picks one of them.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class PlayUrlInfo(
    val hlsPullUrl: String,
    val httpPullUrl: String,
    val rtmpPullUrl: String,
    val hasStreaming: Int
) : DTO
