/*
 * Describes one live entry in a nudge page; liveRoomBatchId and videoDuration must be non-null,
 * viewerNum defaults to zero, and bypass logging data can be reassigned.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class NudgeLiveDTO(
        val liveRoomBatchId: String,
        val requestUri: String?,
        val streamImage: String?,
        val feedType: Int,
        val liveType: Int,
        val title: String?,
        val viewerNum: Long = 0,
        val videoDuration: String,
        var bypass: LoggingItemVO?
) : DTO
