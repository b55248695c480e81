/*
 * Stands in for ImService when IM is turned off, accepting every call and doing nothing. It
 * reports itself as neither initialized nor released, has only the empty user and hands out only
 * the shared empty session holder. Code written against ImService therefore runs unchanged without
 * any IM connection.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImGroupCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImInitializerCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImSessionCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImConfig
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser

/**
 * ImService的空实现
 *
 */
class ImServiceNoop : ImService{

    override val isInitialized: Boolean
        get() = false

    override fun release() {
    }

    override fun initialize(context: Context, lifecycleOwner: LifecycleOwner) {
    }

    override fun restart() {
    }

    override fun getUser(): ImUser {
        return ImUser.getEmptyUser()
    }

    override fun joinGroup(roomId: String) {
    }

    override fun quitGroup(roomId: String) {
    }

    override fun quitGroup() {
    }

    override fun isJoinedGroup(roomId: String) = false

    /**
     * The callback is never invoked, so a caller waiting on it for a send result gets no answer.
     */
    override fun send(msg: ImMessage, callback: ImMessageCallback?) {
    }

    /**
     * Callbacks passed to the add methods are not stored and are never called.
     */
    override fun addInitializerCallback(callback: ImInitializerCallback) {
    }

    override fun removeInitializerCallback(callback: ImInitializerCallback) {
    }

    override fun addMessageCallback(callback: ImMessageCallback) {
    }

    override fun removeMessageCallback(callback: ImMessageCallback) {
    }

    override fun addGroupCallback(callback: ImGroupCallback) {
    }

    override fun removeGroupCallback(callback: ImGroupCallback) {
    }

    override fun addCallback(callback: ImSessionCallback) {
    }

    override fun removeCallback(callback: ImSessionCallback) {
    }

    override fun clear() {
    }

    override fun updateConfig(config: ImConfig) {
    }

    /**
     * Returning the shared empty holder makes findSessionHolder skip initializeImService.
     */
    override fun obtainSession(sessionId: String): ImSessionHolder = ImSessionHolder.getEmpty()

    override val isReleased: Boolean
        get() = false
}
