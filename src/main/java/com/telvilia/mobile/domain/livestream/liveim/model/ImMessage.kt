/*
 * Represents an IM message: the constructor fixes sender, payload, type and extra data, while
 * room, self flag, level and timestamp are set afterwards. fromSendMessage turns an outgoing
 * ImSendMessage into this form for the given user.
 */
package com.telvilia.mobile.domain.livestream.liveim.model

import java.io.Serializable

/**
 * 消息实体
 */
class ImMessage(
    val user: ImUser,
    val data: Any,
    val type: ImMessageType,
    val extraData: Any?
) : Serializable {

    // 房间 ID， 用于区分不同房间的消息
    var room: String = ""

    // 是否为自己的消息
    var self = false

    // 消息优先级
    var level = ImMessageLevel.NORMAL

    // 消息时间戳
    var timestamp = 0L

    override fun toString(): String {
        return "Message(room=$room,user=$user, data=$data, type=$type,self=$self)"
    }

    /**
     * Only user, data, type and extraData count here and in hashCode, so messages differing just
     * in room, self, level or timestamp are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImMessage) return false

        if (user != other.user) return false
        if (data != other.data) return false
        if (type != other.type) return false
        if (extraData != other.extraData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun fromSendMessage(user: ImUser, sender: ImSendMessage): ImMessage =
            ImMessage(user, sender.content, sender.type, sender.extraData).apply {
                // A message built from a send request is always flagged as the user's own.
                self = true
                room = sender.room
                level = sender.level
                timestamp = sender.timestamp
            }
    }
}
