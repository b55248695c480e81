/*
 * Tracks one-time player framework setup and the player SDK license initialization, and passes the
 * SDK state on to registered completion callbacks. initApp runs PlayerFramework.init once per
 * instance. initPlayerSdk registers a callback, and a call that finds the state below PENDING
 * marks it PENDING and starts license init, either inline or on LiveThreadPoolExecutor. The
 * license result goes through notifyInitState, which updates the state under the lock and calls a
 * snapshot of the callbacks.
 */
package com.telvilia.mobile.domain.livestream.initializer

import android.app.Application
import android.content.Context
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.util.LiveThreadPoolExecutor
import java.util.concurrent.CopyOnWriteArraySet

internal class InitializerWhenNeeded(private val clearCallbacksOnComplete: Boolean) : LiveInitializer.Initializer {

    /**
     * SUCCESS is returned without locking as a fast path; any other state is read again under the
     * lock.
     */
    override fun getTencentSdkInitializeState(): PlayerSdkInitState {
        val currentInitState = sdkInitState
        return if (currentInitState == PlayerSdkInitState.SUCCESS) currentInitState
        else synchronized(lock) { sdkInitState }
    }

    override fun initApp(application: Application) {
        if (appInitialized) {
            return
        }

        PlayerFramework.init(application)
        appInitialized = true
    }

    override fun isAppInitialized(): Boolean = appInitialized

    override fun initPlayerSdk(
        context: Context,
        asyncInitialize: Boolean,
        completion: (state: PlayerSdkInitState, result: Int) -> Unit
    ) {
        val currentInitState = getTencentSdkInitializeState()
        if (currentInitState == PlayerSdkInitState.SUCCESS) {
            // Removing the completion first means that, once it is answered directly with SUCCESS
            // and result 0, it is not kept for later notifications.
            callbacks.remove(completion)
            completion(PlayerSdkInitState.SUCCESS, 0)
            return
        }

        callbacks.add(completion)
        // Only states ordered before PENDING start a new init; otherwise the completion waits in
        // the set for the next notifyInitState.
        if (currentInitState < PlayerSdkInitState.PENDING) {
            notifyInitState(PlayerSdkInitState.PENDING, resultCode)
            if (asyncInitialize) LiveThreadPoolExecutor.execute { startPlayerFrameworkInit(context) }
            else startPlayerFrameworkInit(context)
        }
    }

    private fun startPlayerFrameworkInit(context: Context) {
        PlayerFramework.initTencentLicense(context) { errCode, reason ->
            val state = if (errCode == 0) {
                PlayerSdkInitState.SUCCESS
            } else {
                PlayerSdkInitState.FAILURE
            }

            // A -12 that arrives when the state is already SUCCESS is dropped, so it cannot turn
            // SUCCESS into FAILURE.
            if (!(sdkInitState == PlayerSdkInitState.SUCCESS && errCode == -12)) {
                notifyInitState(state, errCode)
            }
        }
    }

    private fun notifyInitState(state: PlayerSdkInitState, result: Int) {
        synchronized(lock) {
            // Repeating the same state and result is ignored, so callbacks hear each change once.
            // Callbacks run while the lock is held, and the snapshot is taken before any clearing,
            // so listeners for a final state are still called.
            if (sdkInitState == state && resultCode == result) {
                return
            }

            this.resultCode = result
            sdkInitState = state
            val calls = callbacks.toTypedArray()

            if (clearCallbacksOnComplete && (state == PlayerSdkInitState.SUCCESS || state == PlayerSdkInitState.FAILURE)) {
                callbacks.clear()
            }

            calls.forEach { it(state, result) }
        }
    }

    private val lock = Any()

    private var appInitialized = false
    /**
     * Equals Int.MIN_VALUE; it is the result passed with the first PENDING notification.
     */
    private var resultCode = 0x80000000.toInt()
    private var sdkInitState = PlayerSdkInitState.IDLE
    private val callbacks = CopyOnWriteArraySet<(state: PlayerSdkInitState, result: Int) -> Unit>()
}
