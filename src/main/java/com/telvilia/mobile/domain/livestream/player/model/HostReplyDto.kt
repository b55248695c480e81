/*
 * Groups reply fields; all four are nullable, so any of them may be missing.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class HostReplyDto(
    val replyType: Int?,
    val customerNickName: String?,
    val replierAnswer: String?,
    val replierImId: String?
) : DTO
