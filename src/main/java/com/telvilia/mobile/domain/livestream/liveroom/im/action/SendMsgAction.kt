/*
 * Sends one ImMessage to its session's group, with the task serving as its own SDK callback so
 * that send results arrive in onSuccess and onError. GROUP messages are sent as a text message
 * built from data.toString() at normal priority. CUSTOM messages are sent as a group custom
 * message whose bytes come from resolveCustomMessageBody, at the priority mapped from the message
 * level. An optional ImMessageCallback taken from the first run argument is notified from
 * isIntercepted and then cleared.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionTask
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageLevel
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageType
import com.telvilia.mobile.domain.livestream.player.model.CommonJson
import com.telvilia.mobile.domain.livestream.player.model.CustomMsg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class SendMsgAction(val message: ImMessage, callback: (Int, Any?) -> Unit)
    : ImSessionTask(message.sessionId, callback), V2TIMValueCallback<V2TIMMessage>, V2TIMSendCallback<V2TIMMessage> {

    /**
     * This is set at the start of each run and cleared after its first notification, so it fires
     * at most once per run.
     */
    private var messageCallback: ImMessageCallback? = null

    /**
     * Handles SDK success for both send paths; the task result is the original ImMessage, not the
     * SDK's message object.
     */
    override fun onSuccess(data: V2TIMMessage?) {
        complete(message)
    }

    override fun run(vararg args: Any?) {
        // A first argument that is not an ImMessageCallback, or no argument at all, leaves no
        // callback set.
        messageCallback = args.firstOrNull() as? ImMessageCallback

        when (message.type) {
            ImMessageType.GROUP -> {
                try {
                    // Exceptions thrown synchronously while building or sending become task
                    // errors, while asynchronous send failures arrive through onError.
                    V2TIMManager.getMessageManager()
                        .sendMessage(
                            V2TIMManager.getMessageManager().createTextMessage(message.data.toString()),
                            "",
                            sessionId,
                            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                            false,
                            null,
                            this
                        )
                } catch (e: Exception) {
                    dispatchError {
                        setCause(e)
                        this.message = "failed to send group message"
                    }
                }
            }
            ImMessageType.CUSTOM -> {
                try {
                    V2TIMManager.getInstance()
                        .sendGroupCustomMessage(
                            resolveCustomMessageBody(message.data),
                            sessionId,
                            toSdkPriority(message.level),
                            this
                        )
                } catch (e: Exception) {
                    dispatchError {
                        setCause(e)
                        this.message = "failed to send custom message"
                    }
                }
            }
        }
    }

    override fun onProgress(progress: Int) { }

    override fun onError(code: Int, desc: String) {
        notifyError(code, desc)
    }

    // raw bytes are sent as they are, anything else is wrapped as a custom command
    private fun resolveCustomMessageBody(data: Any): ByteArray {
        if (data is ByteArray) return data
        // For example, data "like" from a user named A becomes a CommonJson with cmd CustomCmdMsg,
        // whose CustomMsg has userName A, cmd like and an empty msg, serialized by Gson to UTF-8
        // bytes.
        val json = CommonJson<CustomMsg>()
            .apply {
                this.data = CustomMsg().apply {
                    this.userName = message.user.name
                    this.cmd = data.toString()
                    this.msg = ""
                }
                this.cmd = "CustomCmdMsg"
            }
        return Gson()
            .toJson(json, object : TypeToken<CommonJson<CustomMsg>>() {}.type)
            .toByteArray(Charsets.UTF_8)
    }


    override fun isIntercepted(result: Any?): Boolean {
        // Only an ImSessionException result is passed on as the error; any other result, including
        // a successful one, is reported with a null error.
        messageCallback?.onMessageSendCompleted(message, result as? ImSessionException)
        messageCallback = null
        return super.isIntercepted(result)
    }

    /**
     * Each ImMessageLevel maps to the SDK priority of the same name. Only CUSTOM sends use this
     * mapping, while GROUP sends always use normal priority.
     */
    private fun toSdkPriority(level: ImMessageLevel): Int = when (level) {
        ImMessageLevel.DEFAULT -> V2TIMMessage.V2TIM_PRIORITY_DEFAULT
        ImMessageLevel.HIGH -> V2TIMMessage.V2TIM_PRIORITY_HIGH
        ImMessageLevel.LOW -> V2TIMMessage.V2TIM_PRIORITY_LOW
        ImMessageLevel.NORMAL -> V2TIMMessage.V2TIM_PRIORITY_NORMAL
    }
}
