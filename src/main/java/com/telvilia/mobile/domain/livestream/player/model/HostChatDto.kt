/*
 * Immutable chat entry in which every field has a default: createdAt is zero and the rest are
 * null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class HostChatDto(
    val createdAt: Long = 0L,
    val chatType: String? = null,
    val chatMessage: String? = null,
    val userId: String? = null
) : DTO
