/*
 * Acts as the live-stream IM service. It drives a lazily built LiveImInitializer for the current
 * room. When initialization finishes for the first time, it binds a LiveImSession that sends and
 * receives messages. The class is the listener for both objects, so their events return to its
 * callbacks and are passed on to helper calls such as receiveMessage and reportSendError. Calling
 * enterRoom with a new room is what starts the initializer with this object as listener. sendText
 * reaches the session only when the initializer reports all done and the network is available.
 */
package com.telvilia.mobile.domain.livestream.liveim.iml

import android.content.Context
import com.telvilia.mobile.domain.livestream.liveim.LiveImService
import com.telvilia.mobile.domain.livestream.liveim.api.ImListener
import com.telvilia.mobile.domain.livestream.liveim.api.ImRegister
import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImInitConfig
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUser
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserProfile

/**
 * Every ImRegister member that is not overridden here is forwarded to register, which defaults to
 * a new ImRegisterImpl for each service.
 */
internal class LiveImServiceImpl(val applicationContext: Context, val config: ImInitConfig, private val register: ImRegister = ImRegisterImpl()) : LiveImService, ImListener, ImRegister by register {
    /**
     * Built on first access; release() also touches it, so a service that was never used creates
     * one only to release it.
     */
    private val initializer: LiveImInitializer by lazy {
        LiveImInitializer(applicationContext, config)
    }

    private val session: LiveImSession by lazy {
        LiveImSession()
    }

    /**
     * Empty until enterRoom receives a non-blank id; it is also the room stamped on messages that
     * sendText rejects.
     */
    private var currentRoomId: String = ""

    override fun onInitSucceeded() {
        disconnect()
    }

    override fun onInitFailed(step: InitStep, error: ImInitException) {
        reportInitError(step, error)
    }

    override fun onInitFinished(first: Boolean) {
        connect(first)
        // Only the first finish binds the session, so later finishes only reconnect and add no
        // further session listeners from here.
        if (first) {
            session.bind(getCurrentRoomId(), getUserProfile(), this)
        }
    }

    override fun getCurrentRoomId(): String = currentRoomId
    override fun getUserProfile(): ImUserProfile = initializer.getUserProfile()

    override fun isAllDone(): Boolean = initializer.isAllDone()

    override fun isNetworkAvailable(): Boolean = initializer.isNetworkAvailable()

    override fun enterRoom(roomId: String) {
        // A new non-blank room starts initialization for that room; a repeated or blank id
        // restarts the current initialization instead. Example: enterRoom("a") twice first starts,
        // then restarts; enterRoom("") never changes the room.
        if (roomId != currentRoomId && roomId.isNotBlank()) {
            // 进房间
            currentRoomId = roomId
            LiveImService.debug {"init(room=$roomId)"}
            initializer.start(roomId, this)
        } else {
            initializer.restart(true)
        }
    }

    override fun sendText(msg: String, block: (ImSendMessage.ImSendMessageBuilder.() -> Unit)?): Boolean {
        // Both readiness checks run before sending; the return value tells the caller whether the
        // message was handed to the session.
        val send = isAllDone() && isNetworkAvailable()
        if (send) {
            session.send(msg, block)
        } else {
            // Not ready to send: report the message as failed
            val msgBuilder = ImSendMessage.ImSendMessageBuilder()
            msgBuilder.setContent(msg)
            msgBuilder.setTimestamp(System.currentTimeMillis())
            msgBuilder.setRoom(currentRoomId)
            block?.invoke(msgBuilder)
            val message = msgBuilder.build()
            // Network takes priority in the error text: if the network is down, that is the reason
            // given even when initialization is also unfinished.
            val errMsg = if (!isNetworkAvailable()) "network is not available" else "im not ready,wait on"
            // Reported through the same path as session send failures, so callers see a single
            // failure channel.
            onMessageSendFailed(message, ImSessionException.create(-1, errMsg))
        }
        return send
    }

    /**
     * Clears register state first, then stops initialization and detaches the session callback.
     */
    override fun release() {
        clear()
        initializer.release()
        session.unbind()
    }

    override fun onMessageReceived(msg: ImMessage) {
        receiveMessage(msg)
    }

    override fun onMessageSent(msg: ImSendMessage) {
        sendImMessage(msg)
    }

    override fun onMessageSendFailed(msg: ImSendMessage, error: ImSessionException) {
        reportSendError(msg, error)
    }

    override fun onUsersLeft(roomId: String, list: List<ImUser>) {
        registerRoomUsers(roomId, list)
    }

    override fun onUsersJoined(roomId: String, list: List<ImUser>) {
        unregisterRoomUsers(roomId, list)
    }
}
