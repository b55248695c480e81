/*
 * Coordinates app initialization and player SDK initialization from one object, handing the work
 * to an Initializer and turning its asynchronous state reports into listener notifications and
 * timed retries. ensurePlayerSdkInit registers a listener and starts an attempt. The result
 * arrives in updatePlayerSdkState, which notifies listeners and, after a FAILURE, posts a delayed
 * retry on the main looper that reuses the cached context and flag. Until the SDK reports SUCCESS,
 * tryRegisterPlayer caps how many distinct player ids can register, and getAppContext falls back
 * through other sources when no ensure call cached a context.
 */
package com.telvilia.mobile.domain.livestream.initializer

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import java.util.concurrent.CopyOnWriteArraySet

object LiveInitializer {
    private var appContext: Context? = null

    /**
     * Copy-on-write set: duplicates are ignored, and listeners may remove themselves while
     * updatePlayerSdkState iterates it.
     */
    private val callbacks = CopyOnWriteArraySet<PlayerSdkInitCallback>()
    private val playingIds = mutableSetOf<String>()

    private var pendingInitFlag = false
    /**
     * Retries left after a FAILURE report; refilled to MAX_RETRY_TIMES by a fresh attempt and
     * zeroed on SUCCESS.
     */
    private var retryCount = 0
    /**
     * Last state delivered to updatePlayerSdkState, used to drop repeated reports and passed to
     * listeners as the previous state.
     */
    private var sdkState: PlayerSdkInitState = PlayerSdkInitState.IDLE

    private val initializer: Initializer by lazy { InitializerWhenNeeded(false) }

    private val retryRunnable = Runnable { retryInit() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var retryScheduled = false

    interface Initializer {
        fun initApp(app: Application)
        fun initPlayerSdk(context: Context, isDebug: Boolean, callback: (PlayerSdkInitState, resultCode: Int) -> Unit)
        fun isAppInitialized(): Boolean
        fun getTencentSdkInitializeState(): PlayerSdkInitState
    }

    /**
     * Calls initApp only when initialization is not yet done and the application context is an
     * Application; otherwise nothing is started before the second check.
     */
    fun ensureAppInit(context: Context): Boolean {
        if (appContext == null) {
            appContext = context.applicationContext
        }
        if (isAppInitialized2()) return true
        val app = context.applicationContext as? Application
        if (app != null) {
            initializer.initApp(app)
        }
        return isAppInitialized2()
    }

    fun ensurePlayerSdkInit(context: Context, isDebug: Boolean = true, callback: PlayerSdkInitCallback? = null): Boolean {
        if (appContext == null) {
            appContext = context.applicationContext
        }
        if (isPlayerSdkReady()) return true
        addCallback(callback)
        return tryInitPlayerSdk(context, isDebug, false)
    }

    /**
     * A fresh call (isRetry false) made while the state is declared before PENDING refills the
     * retry budget, records the flag and drops any queued retry; retries skip this so they use up
     * the budget. With no network nothing starts and no retry is queued, since retries come only
     * from a FAILURE report. Returns true only if the SDK is ready when the call returns.
     */
    private fun tryInitPlayerSdk(context: Context, flag: Boolean, isRetry: Boolean): Boolean {
        val currState = initializer.getTencentSdkInitializeState()
        if (currState == PlayerSdkInitState.SUCCESS) return true
        if (!isRetry && currState < PlayerSdkInitState.PENDING) {
            retryCount = MAX_RETRY_TIMES
            pendingInitFlag = flag
            cancelRetry()
        }
        if (NetworkInfoUtil.isNetworkAvailable(context)) {
            initializer.initPlayerSdk(context, flag) { state, code ->
                updatePlayerSdkState(state, code)
            }
        }
        return isPlayerSdkReady()
    }

    private fun cancelRetry() {
        if (retryScheduled) {
            mainHandler.removeCallbacks(retryRunnable)
            retryScheduled = false
        }
    }

    private fun scheduleRetry() {
        mainHandler.removeCallbacks(retryRunnable)
        mainHandler.postDelayed(retryRunnable, RETRY_INTERVAL)
        retryScheduled = true
    }

    private fun retryInit() {
        appContext?.let {
            tryInitPlayerSdk(it, pendingInitFlag, true)
        }
        retryScheduled = false
    }

    /**
     * A report equal to the last state is dropped, so a repeated FAILURE with no other state
     * between uses no retry. With MAX_RETRY_TIMES 2, a fresh attempt gets at most two follow-ups,
     * each posted 2000 ms after a FAILURE.
     */
    private fun updatePlayerSdkState(state: PlayerSdkInitState, resultCode: Int) {
        if (state == sdkState) return
        val prevState = sdkState
        sdkState = state
        callbacks.forEach { callback -> callback.onPlayerSdkInitStateChanged(state, prevState) }
        if (state == PlayerSdkInitState.SUCCESS) {
            retryCount = 0
            callbacks.clear()
            playingIds.clear()
            cancelRetry()
        }
        if (state == PlayerSdkInitState.FAILURE) {
            if (retryCount > 0) {
                retryCount -= 1
                scheduleRetry()
            }
        }
    }

    /**
     * Tries in order the cached context, AppManager, the ModuleManager entry, then the current
     * Application through reflection on ActivityThread, reporting each failure to the crash
     * collector and moving on; if all yield null, the final !! throws NullPointerException.
     */
    fun getAppContext(): Context {
        if (appContext == null) {
            if (AppManager.getAppContext() == null) {
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception ("missing to call LiveInitializer.ensureAppInit"))
            }
            else {
                appContext = AppManager.getAppContext()
            }
            if (appContext == null) {
                try {
                    appContext = ModuleManager.getModule(CommonModule.APPLICATION_CONTEXT) as Context
                }
                catch (ex: IllegalStateException) {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(ex)
                }
            }
            if (appContext == null) {
                try {
                    appContext = Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentApplication")
                        .invoke(null) as Application?
                }
                catch (ex: SecurityException) {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(ex)
                }
                catch (ex: ReflectiveOperationException) {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(ex)
                }
                catch (ex: IllegalArgumentException) {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(ex)
                }
            }
        }
        return appContext!!
    }

    fun isAppInitialized2(): Boolean = initializer.isAppInitialized()

    /**
     * Before SDK success, ids a and b return true, while a third id c makes the size 3 and returns
     * false but stays stored. After that a repeated id also gets false. Null or blank ids always
     * return true.
     */
    fun tryRegisterPlayer(playerId: String?): Boolean {
        if (isPlayerSdkReady()) return true
        if (playerId != null && playerId.isNotBlank()) {
            playingIds.add(playerId)
            if (playingIds.size > MAX_PLAYING_COUNT_WITHOUT_LICENSE) {
                return false
            }
        }
        return true
    }

    fun isPlayerSdkReady(): Boolean = initializer.getTencentSdkInitializeState() == PlayerSdkInitState.SUCCESS


    /**
     * A listener added while PENDING or SUCCESS hears the current state at once, with sdkState as
     * previous; on SUCCESS it is not kept because no later change will be reported.
     */
    fun addCallback(callback: PlayerSdkInitCallback?) {
        if (callback == null) return
        val state = initializer.getTencentSdkInitializeState()
        if (state == PlayerSdkInitState.PENDING || state == PlayerSdkInitState.SUCCESS) {
            callback.onPlayerSdkInitStateChanged(state, sdkState)
            if (state == PlayerSdkInitState.SUCCESS) {
                removeCallback(callback)
                return
            }
        }
        callbacks.add(callback)
    }
    fun removeCallback(callback: PlayerSdkInitCallback?) {
        callback?.let {
            callbacks.remove(it)
        }
    }

    const val RETRY_INTERVAL: Long = 2000
    const val MAX_RETRY_TIMES = 2

    const val MAX_PLAYING_COUNT_WITHOUT_LICENSE = 2 // SDK 초기화 전 동시에 등록할 수 있는 최대 플레이어 수

    const val CODE_UNKNOW = Integer.MIN_VALUE
    const val CODE_SUCCESS = 0
}
