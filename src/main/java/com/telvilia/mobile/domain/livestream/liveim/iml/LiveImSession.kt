/*
 * Sends and receives live-room chat through the Tencent IM SDK for one bound room and user. bind
 * stores the room, profile and callback, then registers a message listener and a group listener
 * built around them. send builds an ImSendMessage, and dispatch sends text through the legacy TIM
 * group conversation and custom content as a V2 group custom message. Send results come back
 * through SessionCallbackAdapter, incoming messages through ReceiveListenerAdapter and member
 * changes through GroupListenerAdapter. All three report to the callback held at bind time. send
 * relies on bind having set the room, because roomId otherwise stays empty.
 */
package com.telvilia.mobile.domain.livestream.liveim.iml

import com.telvilia.mobile.domain.livestream.liveim.api.ImReceiveCallback
import com.telvilia.mobile.domain.livestream.liveim.api.ImRoomCallback
import com.telvilia.mobile.domain.livestream.liveim.api.ImSendCallback
import com.telvilia.mobile.domain.livestream.liveim.api.ImSessionCallback
import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessageLevel
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessageType
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUser
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserProfile
import com.telvilia.mobile.domain.livestream.player.model.CommonJson
import com.telvilia.mobile.domain.livestream.player.model.CustomMessage
import com.telvilia.mobile.domain.livestream.player.model.CustomMessageData
import com.telvilia.mobile.domain.livestream.player.model.CustomMsg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.io.Serializable

class LiveImSession {
    private var roomId: String = ""
    private var userProfile: ImUserProfile = ImUserProfile.fromCurrentSigner()
    private var callback: ImSessionCallback? = null

    fun bind(roomId: String, user: ImUserProfile, callback: ImSessionCallback?) {
        this.roomId = roomId
        this.userProfile = user
        // A null callback keeps the previous one, so re-binding without a callback still reports
        // to the earlier listener.
        if (callback != null) {
            this.callback = callback
        }
        // A new message listener is added on each bind, while setGroupListener holds only one;
        // both adapters keep the callback as it stands at this moment.
        V2TIMManager.getInstance().addSimpleMsgListener(ReceiveListenerAdapter(roomId, user.userId, this.callback))
        V2TIMManager.getInstance().setGroupListener(GroupListenerAdapter(user.userId, this.callback))
    }

    fun unbind() {
        // Only this field is cleared; adapters that are already registered keep their own
        // reference.
        callback = null
    }

    fun send(msg: String, block: (ImSendMessage.ImSendMessageBuilder.() -> Unit)?) {
        val imSendMsg = ImSendMessage.ImSendMessageBuilder().apply {
            setContent(msg)
            setRoom(roomId)
            // The block runs after content and room are set, so it can override either value.
            block?.invoke(this)
        }.build()
        dispatch(imSendMsg)
    }

    private fun dispatch(msg: ImSendMessage) {
        // The timestamp is set here at dispatch time, replacing any value the block gave.
        msg.timestamp = System.currentTimeMillis()

        val type = msg.type
        val msgContent = createImContent(msg)
        if (ImMessageType.GROUP == type) {
            // 群消息
            val message = TIMMessage()
            // Building the element is guarded; on failure the callback gets the error and nothing
            // is sent.
            try {
                val elem = TIMTextElem()
                elem.text = msgContent
                message.addElement(elem)
            } catch (e: Exception) {
                callback?.onMessageSendFailed(msg, ImSessionException.create(-1, "failed to create TIMMessage"))
                return
            }
            // Text goes through the legacy conversation API to the group whose id is the bound
            // room.
            val conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId)
            conversation.sendMessage(message, SessionCallbackAdapter(msg, callback))
        } else if (ImMessageType.CUSTOM == type) {
            // 自定义消息
            val priority = when (msg.level) {
                ImMessageLevel.LOW -> V2TIMMessage.V2TIM_PRIORITY_LOW
                ImMessageLevel.NORMAL -> V2TIMMessage.V2TIM_PRIORITY_NORMAL
                ImMessageLevel.HIGH -> V2TIMMessage.V2TIM_PRIORITY_HIGH
                ImMessageLevel.DEFAULT -> V2TIMMessage.V2TIM_PRIORITY_DEFAULT
            }
            // The content, already wrapped as JSON by createImContent, is sent as UTF-8 bytes with
            // the priority mapped from the message level.
            V2TIMManager.getInstance().sendGroupCustomMessage(msgContent.toByteArray(), roomId, priority, SessionCallbackAdapter(msg, callback))
        } else {
            // Any other type fails at once, without a network call.
            callback?.onMessageSendFailed(msg, ImSessionException.create(-1, "not support type,please contact the developer to give a support"))
        }
    }

    /**
     * Custom messages are wrapped in a CommonJson envelope with cmd "CustomCmdMsg", whose data
     * carries the profile's user name, the message content as its cmd and an empty msg; other
     * types send their content unchanged. Example: a custom message with content "gift" gives an
     * outer cmd "CustomCmdMsg" and an inner cmd "gift".
     */
    private fun createImContent(msg: ImSendMessage): String {
        return if (msg.type == ImMessageType.CUSTOM) {
            val customMessage = CommonJson<CustomMsg>().apply {
                cmd = "CustomCmdMsg"
                data = CustomMsg().apply {
                    userName = userProfile.userName
                    cmd = msg.content
                    setMsg("")
                }
            }
            // The explicit TypeToken keeps the generic CustomMsg type for Gson.
            Gson().toJson(customMessage, object : TypeToken<CommonJson<CustomMsg?>?>() {}.type)
        } else {
            msg.content
        }
    }

    /**
     * Implements both the legacy and the V2 value callback, so one adapter serves both send paths;
     * the result value is ignored and only the original ImSendMessage is reported.
     */
    internal class SessionCallbackAdapter<T>(private val msg: ImSendMessage, private val listener: ImSendCallback?) : TIMValueCallBack<T>, V2TIMValueCallback<T> {
        override fun onError(code: Int, error: String) {
            listener?.onMessageSendFailed(msg, ImSessionException.create(code, error))
        }

        override fun onSuccess(t: T?) {
            listener?.onMessageSent(msg)
        }
    }

    internal class GroupListenerAdapter(private val userId: String, private val listener: ImRoomCallback?) : V2TIMGroupListener() {
        /**
         * Joins and leaves use separate throttle clocks; starting at 0 lets the first event of
         * each kind through.
         */
        private var lastEnterTime = 0L
        private var lastLeaveTime = 0L

        override fun onMemberEnter(groupID: String?, memberInfoList: MutableList<V2TIMGroupMemberInfo>?) {
            val currentTime = System.currentTimeMillis()
            // 2s内只回调一个消息
            if (currentTime - lastEnterTime > 2000) {
                val groupId = groupID ?: ""
                // The bound user is removed, and at most 20 members are reported per event.
                listener?.let { l ->
                    var userList = memberInfoList?.filter { it.userID != userId }
                        ?.take(20)
                        ?.map {
                            ImUser(
                                id = it.userID ?: "",
                                nickname = it.nickName ?: "",
                                avatar = it.faceUrl ?: ""
                            )
                        }
                    // The window restarts only when something is reported, so an event that holds
                    // only the bound user does not block the next one.
                    if (userList != null && userList.isNotEmpty()) {
                        lastEnterTime = currentTime
                        l.onUsersLeft(groupId, userList)
                    }
                }
            }
        }

        override fun onMemberLeave(groupID: String?, memberInfo: V2TIMGroupMemberInfo?) {
            val currentTime = System.currentTimeMillis()
            // The bound user's own departure is skipped; a null memberInfo passes this check but
            // reports nothing and leaves lastLeaveTime unchanged.
            if (currentTime - lastLeaveTime > 2000 && userId != memberInfo?.userID) {
                val groupId = groupID ?: ""
                listener?.let { l ->
                    memberInfo?.let { info ->
                        val user = ImUser(info.userID ?: "",
                            info.nickName ?: "",
                            info.faceUrl ?: "")
                        lastLeaveTime = currentTime
                        l.onUsersJoined(groupId, listOf(user))
                    }
                }
            }
        }
    }

    /**
     * Turns V2 simple messages into ImMessage values tagged with the bound room and user.
     */
    internal class ReceiveListenerAdapter(private val roomId: String, private val userId: String, private val listener: ImReceiveCallback?) : V2TIMSimpleMsgListener() {
        private fun getUser(sender: V2TIMUserInfo): ImUser {
            return ImUser(id = sender.userID ?: "", nickname = sender.nickName ?: "", avatar = sender.faceUrl ?: "")
        }

        private fun getUser(sender: V2TIMGroupMemberInfo): ImUser {
            return ImUser(id = sender.userID ?: "", nickname = sender.nickName ?: "", avatar = sender.faceUrl ?: "")
        }

        private fun parseCustomMsg(msgContent: String): CustomMessageData? {
            return CustomMessage.parse(msgContent)
        }

        /**
         * The bytes are decoded as UTF-8 text and parsed. If parsing gives no content or throws,
         * the message becomes an ERROR message carrying the decoded text, or the raw bytes if
         * decoding itself threw.
         */
        private fun handleCustomData(imUser: ImUser, customData: ByteArray) {
            var content: CustomMessageData? = null
            var err: Serializable? = null
            try {
                err = String(customData)
                content = parseCustomMsg(err)
            } catch (ignored: Exception) {
            }
            val msg = if (content != null) {
                ImMessage(imUser, content, ImMessageType.CUSTOM)
            } else {
                ImMessage(imUser, err ?: customData, ImMessageType.ERROR)
            }
            deliver(msg)
        }

        override fun onRecvC2CCustomMessage(msgID: String, sender: V2TIMUserInfo, customData: ByteArray) {
            handleCustomData(getUser(sender), customData)
        }

        override fun onRecvGroupCustomMessage(msgID: String, groupID: String, sender: V2TIMGroupMemberInfo, customData: ByteArray) {
            handleCustomData(getUser(sender), customData)
        }

        /**
         * groupID is not checked, so text from any group reaches the listener.
         */
        override fun onRecvGroupTextMessage(msgID: String, groupID: String?, sender: V2TIMGroupMemberInfo, text: String) {
            val msg = ImMessage(getUser(sender), text, ImMessageType.GROUP)
            deliver(msg)
        }

        private fun deliver(msg: ImMessage) {
            // Every message, C2C ones included, is stamped with the room given at bind; isSelf is
            // true when the sender id equals the bound user id.
            msg.room = roomId
            msg.isSelf = (msg.user.id == userId)
            listener?.onMessageReceived(msg)
        }
    }

    companion object
}
