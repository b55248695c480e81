/*
 * A livestream chat message whose type defaults to MSG_TYPE_CHAT, with optional host chat and host
 * reply content carried in hostChat and chatReply.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * messageType, userId, hasHostReply, hostChat and chatReply have no default and must always be
 * passed; createTime defaults to construction time in epoch milliseconds.
 */
data class MessageDto(
    val id: String = "",
    val type: String = MSG_TYPE_CHAT,
    val messageType: String?,
    val userId: String?,
    val userName: String = "",
    val data: String = "",
    val createTime: Long = System.currentTimeMillis(),
    var vendorItemId: Long? = null,
    val hasHostReply: Boolean?,
    val hostChat: HostChatDto?,
    val chatReply: HostReplyDto?
) : DTO {

    companion object {
        const val MSG_TYPE_CHAT = "chat"
        const val MSG_TYPE_HOST_CHAT = "hostChat"
        const val MSG_TYPE_HOST_REPLY = "chatReply"

        // 크리에이터가 단 글
        const val HOST_TYPE_CREATOR = "CREATOR_CHAT"

        // 업체가 단 글
        const val HOST_TYPE_VENDOR = "VENDOR_CHAT"
    }
}
