/*
 * Binds one session id to an ImService and sends command and text messages into that session.
 * attach and detach flip a flag and join or quit the group. Messages go through the service only
 * while attached. Otherwise a failed send is reported with a session error, if the service is also
 * an ImRegisterTarget.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.impl

import com.telvilia.mobile.domain.livestream.liveroom.im.ImService
import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionHolder
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegisterTarget
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageLevel
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageType

class ImSessionHolderImpl(
    private val service: ImService,
    override val sessionId: String,
    override val isGroupSession: Boolean = true
) : ImSessionHolder {

    private var attached = false

    /**
     * Marks the message as the user's own, with this session and the current time, before either
     * path below.
     */
    private fun sendMessage(message: ImMessage) {
        message.bySelf = true
        message.sessionId = sessionId
        message.timestamp = System.currentTimeMillis()
        if (attached) {
            service.send(message, null)
        } else {
            val target = service as? ImRegisterTarget
            // 未attach时，以会话异常通知发送结果
            val e = ImException.build({
                it.setCode(1100000000)
                it.setSessionId(sessionId)
                it.setMessage("session hold is not attached")
            }).build() as? ImSessionException
            if (target != null && e != null) {
                target.dispatchMessageSendCompleted(message, e)
            }
        }

    }

    /**
     * Repeated calls do nothing until detach. Here the block runs before the group is joined,
     * while detach quits the group before running its block.
     */
    override fun attach(block: (ImService) -> Unit) {
        if (attached) return
        attached = true
        service.let {
            block.invoke(it)
            it.joinGroup(sessionId)
        }
    }

    override fun detach(block: (ImService) -> Unit) {
        if (!attached) return
        attached = false
        service.let {
            it.quitGroup(sessionId)
            block.invoke(it)
        }
    }

    override fun getSessionService(): ImService {
        return service
    }

    override fun isAttached() = attached


    /**
     * All three are needed: the local flag, an initialized service and a confirmed group join.
     */
    override fun isSessionReady(): Boolean {
        return attached && service.isInitialized() && service.isJoinedGroup(sessionId)
    }


    override fun sendCommand(message: String) {
        // Commands go as CUSTOM at NORMAL level. Text goes as GROUP at DEFAULT level.
        val msg = ImMessage(service.user, ImMessageType.CUSTOM, message)
        msg.level = ImMessageLevel.NORMAL
        sendMessage(msg)
    }

    override fun sendText(message: String) {
        val msg = ImMessage(service.user, ImMessageType.GROUP, message)
        msg.level = ImMessageLevel.DEFAULT
        sendMessage(msg)
    }
}
