/*
 * Holds one page of live nudge entries with its next-page key; entityList can be replaced after
 * construction.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class NudgeDTO(
        val nextPageKey: String?,
        val userName: String?,
        var entityList: List<NudgeLiveDTO>?
) : DTO
