package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 抽奖消息
 */
data class LuckyDrawMessage(
    val eventId: Long
) : DTO
