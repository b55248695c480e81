/*
 * Holds one chat message: the sender, its text, an optional host chat or reply payload, and
 * pubTime, which the chat pages are sliced and filtered by.
 */
package com.telvilia.mobile.domain.livestream.vod

import com.telvilia.mobile.domain.livestream.player.model.HostChatDto
import com.telvilia.mobile.domain.livestream.player.model.HostReplyDto
import com.telvilia.mobile.foundation.dto.DTO

class ChatMessageDTO(
        var userId: Long = 0,
        var nickname: String? = null,
        var content: String? = null,
        var messageType: String? = null,
        val hostChat: HostChatDto? = null,
        val chatReply: HostReplyDto? = null,
        var showText: CharSequence? = null,
        var pubTime: Long = 0
) : DTO {
    /**
     * Known messageType values for messages that carry host payloads.
     */
    companion object {
        const val MSG_TYPE_HOST_CHAT = "hostChat"
        const val MSG_TYPE_CHAT_REPLY = "chatReply"
    }
}
