/*
 * Represents a serializable IM message with a sender, a type and a payload. The session, self
 * flag, timestamp and level start at defaults and can be set only inside the module.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.model

import java.io.Serializable

/**im消息**/
class ImMessage(val user: ImUser,
                val type: ImMessageType,
                val data: Any,
                val extraData: Any? = null
) : Serializable{
    var sessionId: String = ""
        internal set
    var bySelf: Boolean = false
        internal set
    var timestamp: Long = 0L
        internal set
    var level: ImMessageLevel = ImMessageLevel.NORMAL
        internal set

    override fun toString(): String {
        return "Msg{session=$sessionId, type=$type, self=$bySelf, data=$data, extraData=$extraData, level=$level," +
                " time=$timestamp, user=$user}"
    }

    /**
     * Ignores session, self flag, timestamp and level, so copies of one message from different
     * sessions or times compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is ImMessage
                && user == other.user
                && type == other.type
                && data == other.data
                && extraData == other.extraData
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + data.hashCode()
        // Null extraData hashes as 0, which keeps hashCode consistent with equals.
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }
}
