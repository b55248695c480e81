/*
 * Converts group text and custom messages from the Tencent IM simple message listener into
 * ImMessage objects for ImMessageCallback. Each message gets the group id as its session id, or an
 * empty id when missing, and the local receive time as its timestamp. Sender fields that are null
 * become empty strings.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.impl

import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageType
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import com.telvilia.mobile.domain.livestream.player.model.CustomMessage
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener

internal class TencentImReceiveListenerAdapter(private val callback: ImMessageCallback) :
    V2TIMSimpleMsgListener() {

    private fun dispatchMessage(message: ImMessage, sessionId: String) {
        message.sessionId = sessionId
        message.timestamp = System.currentTimeMillis()
        callback.onMessageReceived(message)
    }

    override fun onRecvGroupCustomMessage(
        msgID: String,
        groupID: String?,
        sender: V2TIMGroupMemberInfo,
        customData: ByteArray
    ) {
        val imuser = ImUser(
            sender.userID ?: "",
            sender.nickName ?: "",
            sender.faceUrl ?: ""
        )
        // Declared outside the try so the error message still carries whatever text was decoded.
        // If decoding itself fails, it stays empty.
        var origin = ""
        try {
            origin = String(customData)
            // A null parse result is dropped silently. A thrown exception is instead delivered as
            // an ERROR message that holds the exception and the raw text.
            CustomMessage.parseMessage(origin)?.let {
                dispatchMessage(
                    ImMessage(imuser, ImMessageType.CUSTOM, it, origin),
                    groupID ?: ""
                )
            }
        } catch (e: Exception) {
            dispatchMessage(
                ImMessage(imuser, ImMessageType.ERROR, e, origin),
                groupID ?: ""
            )
        }
    }

    override fun onRecvGroupTextMessage(
        msgID: String,
        groupID: String?,
        sender: V2TIMGroupMemberInfo,
        text: String
    ) {
        val imuser = ImUser(
            sender.userID ?: "",
            sender.nickName ?: "",
            sender.faceUrl ?: ""
        )
        dispatchMessage(
            ImMessage(imuser, ImMessageType.GROUP, text, null),
            groupID ?: ""
        )
    }
}
