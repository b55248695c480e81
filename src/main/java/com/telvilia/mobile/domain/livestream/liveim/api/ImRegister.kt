/*
 * Declares the registry side of an IM session: connect and disconnect, clearing, listener
 * registration, and entry points for room users, sent and received messages, and errors.
 * reportInitError and reportSendError take the same arguments as onInitFailed and
 * onMessageSendFailed. registerRoomUsers and unregisterRoomUsers mirror onUsersJoined and
 * onUsersLeft but take a MutableList.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUser

interface ImRegister {

    fun connect(first: Boolean)

    fun addListener(set: ImListener)

    fun registerRoomUsers(roomId: String, list: MutableList<ImUser>)

    fun unregisterRoomUsers(roomId: String, list: MutableList<ImUser>)

    fun sendImMessage(msg: ImSendMessage)

    fun receiveMessage(msg: ImMessage)

    fun reportInitError(step: InitStep, error: ImInitException)

    fun reportSendError(msg: ImSendMessage, error: ImSessionException)

    fun disconnect()

    fun clear()
}
