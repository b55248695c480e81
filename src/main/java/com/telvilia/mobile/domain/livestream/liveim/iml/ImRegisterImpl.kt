/*
 * Holds four listener sets and fans each IM event out to the matching set on the main thread.
 * addListener puts one ImListener into all four sets, and clear empties them. Each dispatch method
 * logs through LiveImService, then runs its loop through runOnUiThread. That helper runs the block
 * inline on the main looper's thread and otherwise posts it to a main-thread Handler, so events
 * raised on background threads reach listeners on the UI thread. CopyOnWriteArraySet lets other
 * threads add or clear listeners during a loop, and it holds a listener added twice only once.
 */
package com.telvilia.mobile.domain.livestream.liveim.iml

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.domain.livestream.liveim.LiveImService
import com.telvilia.mobile.domain.livestream.liveim.api.ImInitializerCallback
import com.telvilia.mobile.domain.livestream.liveim.api.ImListener
import com.telvilia.mobile.domain.livestream.liveim.api.ImReceiveCallback
import com.telvilia.mobile.domain.livestream.liveim.api.ImRegister
import com.telvilia.mobile.domain.livestream.liveim.api.ImRoomCallback
import com.telvilia.mobile.domain.livestream.liveim.api.ImSendCallback
import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUser
import java.util.concurrent.CopyOnWriteArraySet

/*
 * IM 자체 리스너를 위한 클래스
 * */
class ImRegisterImpl : ImRegister {

    /**
     * The Handler is created on first access, which happens only when a dispatch comes from a
     * background thread. Because it is bound to the main looper, posted blocks run on the UI
     * thread.
     */
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun runOnUiThread(block: () -> Unit) {
        // On the main thread the callbacks run synchronously, before the dispatch call returns.
        // From any other thread they run later, after the call has returned.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            block()
        } else {
            uiHandler.post { block() }
        }
    }

    private val initializerCallbacks = CopyOnWriteArraySet<ImInitializerCallback>()
    private val sendCallbacks = CopyOnWriteArraySet<ImSendCallback>()
    private val receiveCallbacks = CopyOnWriteArraySet<ImReceiveCallback>()
    private val roomCallbacks = CopyOnWriteArraySet<ImRoomCallback>()

    /**
     * ImListener is accepted by all four add methods, so a single object receives every event
     * kind.
     */
    override fun addListener(listeners: ImListener) {
        addInitializerCallback(listeners)
        addSendCallback(listeners)
        addReceiveCallback(listeners)
        addRoomCallback(listeners)
    }

    /**
     * Blocks already posted to the main Handler still run after clear. They read the sets only
     * when they run, so a clear before then leaves nobody notified.
     */
    override fun clear() {
        initializerCallbacks.clear()
        sendCallbacks.clear()
        receiveCallbacks.clear()
        roomCallbacks.clear()
    }

    override fun dispatchInitializeSuccess(first: Boolean) {
        LiveImService.info{"onInitializeSuccess(first=$first)"}
        runOnUiThread {
            // The snapshot is taken when the block runs, so a callback that adds or removes
            // listeners affects only later dispatches.
            initializerCallbacks.toTypedArray().forEach {
                it.onInitFinished(first)
            }
        }
    }

    override fun dispatchImKickedOffline() {
        LiveImService.info{"onImKickedOffline"}
        runOnUiThread {
            initializerCallbacks.toTypedArray().forEach {
                it.onInitSucceeded()
            }
        }
    }

    override fun dispatchInitializeError(step: InitStep, error: ImInitException) {
        LiveImService.info {"onInitializeError(step=$step,error=$error)"}
        runOnUiThread {
            initializerCallbacks.toTypedArray().forEach {
                it.onInitFailed(step, error)
            }
        }
    }

    override fun dispatchReceiveMessage(msg: ImMessage) {
        LiveImService.debug{"onReceiveMessage(msg=$msg)"}
        runOnUiThread {
            receiveCallbacks.toTypedArray().forEach {
                it.onMessageReceived(msg)
            }
        }
    }

    override fun dispatchSendSuccess(msg: ImSendMessage) {
        LiveImService.debug{"onSendSuccess(msg=$msg)"}
        runOnUiThread {
            sendCallbacks.toTypedArray().forEach {
                it.onMessageSent(msg)
            }
        }
    }

    override fun dispatchSendError(msg: ImSendMessage, error: ImSessionException) {
        LiveImService.info{"onSendError(msg=$msg,error$error)"}
        runOnUiThread {
            sendCallbacks.toTypedArray().forEach {
                it.onMessageSendFailed(msg, error)
            }
        }
    }

    override fun dispatchMemberEnter(roomId: String, list: List<ImUser>) {
        LiveImService.debug{"onMemberEnter(room=$roomId,list=$list)"}
        runOnUiThread {
            roomCallbacks.toTypedArray().forEach {
                it.onUsersLeft(roomId, list)
            }
        }
    }

    override fun dispatchMemberExit(roomId: String, list: List<ImUser>) {
        LiveImService.debug{"onMemberExit(room=$roomId,list=$list)"}
        runOnUiThread {
            roomCallbacks.toTypedArray().forEach {
                it.onUsersJoined(roomId, list)
            }
        }
    }

    /**
     * These are not overrides; each one registers a listener for a single event kind, unlike
     * addListener.
     */
    fun addInitializerCallback(l: ImInitializerCallback) {
        this.initializerCallbacks.add(l)
    }

    fun addSendCallback(l: ImSendCallback) {
        this.sendCallbacks.add(l)
    }

    fun addReceiveCallback(l: ImReceiveCallback) {
        this.receiveCallbacks.add(l)
    }

    fun addRoomCallback(l: ImRoomCallback) {
        this.roomCallbacks.add(l)
    }
}
