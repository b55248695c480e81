/*
 * Wraps a nullable list of HostChatDto entries; a no-argument instance holds null, not an empty
 * list.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class HostChatListDto(
    val chatMsgList: List<HostChatDto>? = null
) : DTO
