/*
 * The contract for the side that raises instant-messaging events. It has one dispatch method per
 * callback event and a Handler used to reach the main thread. The default runOnMain lets an
 * implementation deliver on the main thread, posting only when the caller is on another thread.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.api

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImActionException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser

interface ImRegisterTarget {
    val uiHandler: Handler

    fun dispatchInitializeSuccess(isLoggedIn: Boolean)

    fun dispatchInitializeError(error: ImActionException)

    fun dispatchMessageSendCompleted(msg: ImMessage, e: ImSessionException?)

    fun dispatchMessageReceived(msg: ImMessage)

    fun dispatchJoinGroup(roomId: String)

    fun dispatchQuitGroup(roomId: String)

    fun dispatchMemberEnter(roomId: String, list: List<ImUser>)

    fun dispatchMemberExit(roomId: String, list: List<ImUser>)

    /**
     * This compares the current thread with the main Looper's thread. On the main thread the block
     * runs before runOnMain returns. Anywhere else it is queued to uiHandler and runs later, so a
     * caller cannot assume listeners were notified when dispatch returns.
     */
    fun runOnMain(block: () -> Unit) {
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            block()
        } else {
            uiHandler.post { block() }
        }
    }
}
