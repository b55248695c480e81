/*
 * Implements all eight ImListener callbacks with empty bodies, so a subclass overrides only the
 * events it handles. The class is open, so subclasses and anonymous objects can extend it. It
 * keeps no state and needs no call order. Events a subclass leaves alone are silently dropped
 * rather than failing.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUser

open class ImListenerAdapter : ImListener {
    override fun onInitSucceeded() {
    }

    override fun onInitFailed(step: InitStep, error: ImInitException) {
    }

    override fun onInitFinished(first: Boolean) {
    }

    override fun onMessageSent(msg: ImSendMessage) {
    }

    override fun onMessageSendFailed(msg: ImSendMessage, error: ImSessionException) {
    }

    override fun onMessageReceived(msg: ImMessage) {

    }

    override fun onUsersJoined(roomId: String, list: List<ImUser>) {

    }

    override fun onUsersLeft(roomId: String, list: List<ImUser>) {
    }

}
