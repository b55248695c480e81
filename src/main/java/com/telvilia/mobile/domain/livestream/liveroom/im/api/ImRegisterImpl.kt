/*
 * Keeps one listener set per callback kind and fans instant-messaging events out to them.
 * Producers may call the dispatch methods from any thread. Each method wraps its loop in
 * runOnMain, so listeners run inline when the caller is on the main thread and are otherwise
 * posted to uiHandler. Message and group events reach only listeners whose sessionId equals the
 * message's sessionId or the room id, or is empty. Initializer events reach every registered
 * initializer listener. addCallback and removeCallback route one object into every set whose
 * interface it implements.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.api

import android.os.Handler
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImActionException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import java.util.concurrent.CopyOnWriteArraySet

class ImRegisterImpl(override val uiHandler: Handler) :
    ImRegister,
    ImRegisterTarget {
    /**
     * CopyOnWriteArraySet lets listeners add or remove themselves inside a callback without a
     * ConcurrentModificationException, because the loop walks a snapshot. Adding an equal listener
     * twice keeps a single entry, so it is notified once per event.
     */
    private val initializerCallbacks: MutableSet<ImInitializerCallback> = CopyOnWriteArraySet()
    private val messageCallbacks: MutableSet<ImMessageCallback> = CopyOnWriteArraySet()
    private val groupCallbacks: MutableSet<ImGroupCallback> = CopyOnWriteArraySet()

    override fun addGroupCallback(l: ImGroupCallback) {
        groupCallbacks.add(l)
    }

    override fun addInitializerCallback(l: ImInitializerCallback) {
        initializerCallbacks.add(l)
    }

    override fun addMessageCallback(l: ImMessageCallback) {
        messageCallbacks.add(l)
    }

    /**
     * The dispatch loops read the sets when the posted block runs, not when dispatch is called.
     * After clear, any block still queued on uiHandler finds empty sets and notifies nobody.
     */
    override fun clear() {
        groupCallbacks.clear()
        messageCallbacks.clear()
        initializerCallbacks.clear()
    }

    override fun removeGroupCallback(l: ImGroupCallback) {
        groupCallbacks.remove(l)
    }

    override fun removeInitializerCallback(l: ImInitializerCallback) {
        initializerCallbacks.remove(l)
    }

    override fun removeMessageCallback(l: ImMessageCallback) {
        messageCallbacks.remove(l)
    }

    /**
     * There is no sessionId filter here, so every initializer listener gets the result.
     */
    override fun dispatchInitializeSuccess(isLoggedIn: Boolean) {
        runOnMain {
            initializerCallbacks.forEach { l ->
                l.onInitializeSuccess(isLoggedIn)
            }
        }
    }

    override fun dispatchInitializeError(error: ImActionException) {
        runOnMain {
            initializerCallbacks.forEach { l ->
                l.onInitializeError(error)
            }
        }
    }

    /**
     * Both this method and dispatchMessageReceived deliver when the ids are equal or the
     * listener's sessionId is empty. For example, with msg.sessionId "a", listeners with "a" or ""
     * are called and one with "b" is skipped. The exception e may be null, and the completion is
     * delivered either way.
     */
    override fun dispatchMessageSendCompleted(msg: ImMessage, e: ImSessionException?) {
        runOnMain {
            messageCallbacks.forEach { callback ->
                if (callback.sessionId == msg.sessionId ||
                    callback.sessionId.isEmpty() ||
                    callback.sessionId.isEmpty()
                ) {
                    callback.onMessageSendCompleted(msg, e)
                }
            }
        }
    }

    override fun dispatchMessageReceived(msg: ImMessage) {
        runOnMain {
            messageCallbacks.forEach { callback ->
                if (callback.sessionId == msg.sessionId ||
                    callback.sessionId.isEmpty() ||
                    callback.sessionId.isEmpty()
                ) {
                    callback.onMessageReceived(msg)
                }
            }
        }
    }

    /**
     * The group methods compare the room id with the listener's sessionId, so a group listener
     * must carry the room id as its sessionId, or an empty one to hear every room.
     */
    override fun dispatchJoinGroup(roomId: String) {
        runOnMain {
            groupCallbacks.forEach { callback ->
                if (callback.sessionId == roomId || callback.sessionId.isEmpty()) {
                    callback.onJoinGroup(roomId)
                }
            }
        }
    }

    override fun dispatchQuitGroup(roomId: String) {
        runOnMain {
            groupCallbacks.forEach { callback ->
                if (callback.sessionId == roomId || callback.sessionId.isEmpty()) {
                    callback.onQuitGroup(roomId)
                }
            }
        }
    }

    override fun dispatchMemberEnter(roomId: String, list: List<ImUser>) {
        runOnMain {
            groupCallbacks.forEach { callback ->
                if (callback.sessionId == roomId || callback.sessionId.isEmpty()) {
                    callback.onMemberEnter(roomId, list)
                }
            }
        }
    }

    override fun dispatchMemberExit(roomId: String, list: List<ImUser>) {
        runOnMain {
            groupCallbacks.forEach { callback ->
                if (callback.sessionId == roomId || callback.sessionId.isEmpty()) {
                    callback.onMemberExit(roomId, list)
                }
            }
        }
    }

    /**
     * The three checks are independent, so an object implementing several interfaces is added to
     * each matching set.
     */
    override fun addCallback(callback: ImSessionCallback) {
        if (callback is ImGroupCallback) addGroupCallback(callback)
        if (callback is ImMessageCallback) addMessageCallback(callback)
        if (callback is ImInitializerCallback) addInitializerCallback(callback)
    }

    /**
     * This mirrors addCallback, removing the object from every set whose interface it implements.
     */
    override fun removeCallback(callback: ImSessionCallback) {
        if (callback is ImGroupCallback) removeGroupCallback(callback)
        if (callback is ImMessageCallback) removeMessageCallback(callback)
        if (callback is ImInitializerCallback) removeInitializerCallback(callback)
    }
}
