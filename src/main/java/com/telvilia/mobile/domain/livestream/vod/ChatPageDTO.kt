/*
 * One page of a room's chat messages, with the room's host-reply flag.
 */
package com.telvilia.mobile.domain.livestream.vod

import com.telvilia.mobile.foundation.dto.DTO

class ChatPageDTO(
    val roomId: String,
    val hasHostReply: Boolean?,
    val chatMsgList: List<ChatMessageDTO>? = null
) : DTO
