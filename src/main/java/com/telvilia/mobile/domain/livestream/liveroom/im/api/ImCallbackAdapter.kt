/*
 * A do-nothing implementation of the initializer, message and group callback interfaces, where
 * every override returns Unit, so a subclass overrides only the events it cares about. The
 * constructor's sessionId is what ImRegisterImpl matches against a message's sessionId or a room
 * id, and an empty string matches all of them.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.api

import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImActionException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser

/**
 * A single instance can be registered with ImRegisterImpl.addCallback, which puts it into all
 * three listener sets.
 */
open class ImCallbackAdapter(override val sessionId: String) : ImInitializerCallback, ImMessageCallback, ImGroupCallback {
    override fun onInitializeSuccess(isLoggedIn: Boolean) = Unit

    override fun onInitializeError(error: ImActionException) = Unit

    override fun onJoinGroup(roomId: String) = Unit

    override fun onQuitGroup(roomId: String) = Unit

    override fun onMemberEnter(roomId: String, list: List<ImUser>) = Unit

    override fun onMemberExit(roomId: String, list: List<ImUser>) = Unit

    override fun onMessageReceived(msg: ImMessage) = Unit

    override fun onMessageSendCompleted(msg: ImMessage, e: ImSessionException?) = Unit
}
