/*
 * Drives an instant-messaging SDK through getting a signature, SDK init, login, profile,
 * heartbeat, logout and release as a chain of tasks launched on one Handler. Progress is kept in
 * the integer stepFlags. dispatch picks which step to launch for an ImAction, and every task
 * reports back through endAction, which updates the flags and calls runNextStep to launch the
 * first step still missing. Failures go through handleError to tryRetry or notifyStepError, and
 * applyFlags is the only place stepFlags changes, firing the callback when SIG, INIT and LOGIN
 * become or stop being ready together. start must be called before anything runs, because dispatch
 * does nothing without a context and callback.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.impl

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.telvilia.mobile.domain.livestream.liveroom.im.ImInitializer
import com.telvilia.mobile.domain.livestream.liveroom.im.ImTask
import com.telvilia.mobile.domain.livestream.liveroom.im.action.HeartBeatAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.ImSdkLoginAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.ProfileAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.SdkInitAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.SdkLogoutAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.SdkReleaseAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.UserSigAction
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImInitializerCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImActionException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImExceptionBuilder
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImAction
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImConfig
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUserSig
import com.telvilia.mobile.domain.livestream.player.net.NetworkWatcher
import com.tencent.imsdk.v2.V2TIMSDKListener

/**
 * Every task launch and delayed retry goes through the given handler, and each task holds
 * ::endAction so its result comes back into this class.
 */
class ImInitializerImpl(
    config: ImConfig,
    private val handler: Handler
) : ImInitializer {
    /**
     * Replaced only by updateConfig; appId, retry and heartbeat values are read at each use, so a
     * new config applies to the next launched step.
     */
    var config: ImConfig = config
        private set
    private var appContext: Context? = null
    private var callback: ImInitializerCallback? = null
    /**
     * Replaced by the SIG step's result; LOGIN and PROFILE launch only once it is an ImUserSig.
     */
    var user: ImUser = ImUser.emptyUser
        private set

    /**
     * True until readiness is first reached, so onInitializeSuccess gets true once and false on
     * every later return to readiness.
     */
    private var initSuccessPending = true
    private var kickedOffline = false
    private var stepFlags = ImActionStep.NONE.flag
    private var heartBeatEnabled = true
    /**
     * Explains a drop out of readiness and supplies the LOGOUT code; cleared whenever LOGIN
     * becomes set.
     */
    private var lastError: ImException? = null

    /**
     * An empty map means released: RELEASE and releaseAll clear it, isReleased checks it, and
     * runStep finds no task for any step afterwards.
     */
    private val tasks = mutableMapOf<ImActionStep, ImActionTask>().apply {
        put(ImActionStep.INIT, SdkInitAction(::endAction))
        put(ImActionStep.SIG, UserSigAction(::endAction))
        put(ImActionStep.CHECK, HeartBeatAction(::endAction))
        put(ImActionStep.PROFILE, ProfileAction(::endAction))
        put(ImActionStep.LOGOUT, SdkLogoutAction(::endAction))
        put(ImActionStep.LOGIN, ImSdkLoginAction(::endAction))
        put(ImActionStep.RELEASE, SdkReleaseAction(::endAction))
    }

    /**
     * Taken once at construction and then kept current by networkObserver.
     */
    private var networkConnected = NetworkWatcher.instance.hasActiveConnection()

    private val networkObserver = Observer<Int> { this.onNetworkChanged(it) }

    private val sdkListener = object : V2TIMSDKListener() {
        // Unless forced, errors are only reported while logged in.
        private fun dispatchSdkError(force: Boolean = false, function: ImExceptionBuilder.() -> Unit) {
            if (force || isInitialized(ImActionStep.LOGIN)) {
                val e = ImException.build(function).build()
                // Forced errors are not stored, so a sig expiry never becomes the LOGOUT code or
                // the error reported when readiness is lost.
                if (!force) {
                    lastError = e
                }
                handleError(e)
            }
        }

        override fun onKickedOffline() {
            kickedOffline = true
            dispatchSdkError {
                code = 1000000004
                action = ImActionStep.LOGIN
                message = "kicked off"
            }
        }

        override fun onUserSigExpired() {
            dispatchSdkError(true) {
                code = 1000000007
                action = ImActionStep.SIG
                message = "sig expired"
            }
        }

        override fun onConnectSuccess() {
            kickedOffline = false
        }

        override fun onConnectFailed(code: Int, error: String) {
            dispatchSdkError {
                action = ImActionStep.LOGIN
                this.code = 1000000009
                originalCode = code
                message = error
            }
        }
    }

    init {
        NetworkWatcher.instance.observeForever(networkObserver)
    }

    /**
     * Returns false without launching when the step has no task, its task is busy, or a needed
     * argument is absent: INIT needs a context, LOGIN and PROFILE need an ImUserSig user.
     */
    private fun runStep(step: ImActionStep, delay: Long): Boolean {
        var task = tasks[step]
        if (task?.isBusy == true) {
            task = null
        }
        task ?: return false

        return when (step) {
            ImActionStep.INIT -> appContext?.let {
                task.launch(handler, delay, it, config.appId, sdkListener)
                true
            } ?: false

            ImActionStep.LOGIN, ImActionStep.PROFILE -> {
                val sig = (user as? ImUserSig) ?: return false
                task.launch(handler, delay, sig)
                true
            }

            ImActionStep.LOGOUT -> {
                // The stored error's code explains the logout; with none, the exit-app code
                // 1000000003 is used.
                task.launch(handler, delay, lastError?.code ?: 1000000003)
                true
            }

            ImActionStep.RELEASE -> {
                // Clearing before launch makes isReleased true at once and blocks every later step
                // from launching.
                tasks.clear()
                task.launch(handler, delay)
                true
            }

            else -> {
                task.launch(handler, delay)
                true
            }
        }
    }

    private fun cancelPendingTasks() {
        tasks[ImActionStep.SIG]?.cancelPending(handler)
        tasks[ImActionStep.CHECK]?.cancelPending(handler)
        tasks[ImActionStep.LOGIN]?.cancelPending(handler)
        tasks[ImActionStep.PROFILE]?.cancelPending(handler)
    }

    /**
     * Only steps ranked before LOGOUT advance the chain; if the pending step ranks below the one
     * that just finished, its task is reset first so that earlier step can run again.
     */
    private fun runNextStep(step: ImActionStep) {
        val nextStep = if (step < ImActionStep.LOGOUT) this.firstPendingStep(stepFlags) else ImActionStep.NONE
        val task = tasks[nextStep]
        if (task == null || task.isBusy) {
            return
        }

        if (nextStep < step) {
            tasks[nextStep]?.reset()
        }
        this.dispatch(ImAction(stepFlags, nextStep, -1L))
    }

    /**
     * Invokes the callback when it also implements Runnable, then drops context and callback so
     * every later dispatch returns false.
     */
    private fun releaseAll() {
        tasks.clear()
        (callback as? Runnable)?.run()
        appContext = null
        callback = null
    }

    /**
     * Returns whether flags changed or a step launched. keepAction is ANDed with stepFlags, so an
     * action can only remove completion flags, never add them.
     */
    private fun dispatch(action: ImAction): Boolean {
        if (appContext == null || callback == null) {
            return false
        }

        val flags = stepFlags and action.keepAction

        // Read before applyFlags can clear LOGIN, because a LOGOUT is only launched when the user
        // was logged in as dispatch began.
        val initOrPurged = this.isInitialized(ImActionStep.LOGIN)
        val startAction = action.startAction
        val nextAction = if (startAction == ImActionStep.NONE) {
            ImActionStep.NONE
        } else {
            this.firstPendingStep(flags)
        }

        var needApply = this.applyFlags(flags)
        if (startAction == ImActionStep.NONE && nextAction == ImActionStep.NONE) {
            return needApply
        }

        // The requested step runs directly when it is not ahead of the first missing step, for
        // example SIG requested while SIG is still missing.
        if (startAction <= nextAction || nextAction == ImActionStep.NONE) {
            val applied = this.runStep(startAction, action.delay)
            return applied || needApply
        }

        // A heartbeat requested while an earlier step is missing also launches that step at once;
        // the heartbeat itself still launches below.
        if (startAction == ImActionStep.CHECK) {
            val applied = this.runStep(nextAction, -1L)
            needApply = (applied || needApply)
        }

        if (startAction == ImActionStep.LOGOUT || startAction == ImActionStep.RELEASE) {
            this.cancelPendingTasks()
        }

        // LOGOUT is skipped when not logged in; every other step reaching this point is launched.
        if (startAction != ImActionStep.LOGOUT || initOrPurged) {
            val applied = this.runStep(startAction, action.delay)
            return applied || needApply
        }
        return needApply
    }

    /**
     * An ImException result stops the chain and goes to handleError; any other result marks the
     * task's step done, runs that step's follow-up and then advances.
     */
    private fun endAction(task: ImTask, o: Any?) {
        if (task !is ImActionTask) {
            return
        }
        var needNextStep = true
        when (o) {
            is ImException -> {
                this.handleError(o)
                needNextStep = false
            }
        }

        if (!needNextStep) {
            return
        }

        this.applyFlags(task.action.or(stepFlags))
        when (task.action) {
            ImActionStep.LOGIN -> {
                this.applyFlags(ImActionStep.LOGOUT.inv(stepFlags))
                // Each successful login starts heartbeats when they are enabled and the network is
                // up.
                if (heartBeatEnabled && networkConnected) {
                    this.dispatch(ImAction(stepFlags, ImActionStep.CHECK, config.heartbeatDuration))
                }
            }

            ImActionStep.LOGOUT -> {
                this.applyFlags(ImActionStep.LOGIN.inv(stepFlags))
                tasks[ImActionStep.CHECK]?.cancelPending(handler)
            }

            ImActionStep.CHECK -> {
                if (this.isInitialized(ImActionStep.LOGIN)) {
                    if (heartBeatEnabled && networkConnected) {
                        // While still logged in, each finished heartbeat schedules the next one
                        // heartbeatDuration later.
                        handler.post { this.runStep(ImActionStep.CHECK, config.heartbeatDuration) }
                    }
                } else {
                    this.applyFlags(ImActionStep.LOGIN.or(stepFlags))
                }
            }

            ImActionStep.SIG -> {
                // Only an ImUser result replaces the current user.
                if (o is ImUser) {
                    user = o
                }
            }

            ImActionStep.RELEASE -> this.releaseAll()

            else -> {}
        }

        this.runNextStep(task.action)
    }

    /**
     * The failing step's task supplies its fail count; errors that are not retried and name a step
     * go on to notifyStepError.
     */
    private fun handleError(c: ImException) {
        val actionException = c as? ImActionException
        val action = actionException?.action ?: ImActionStep.NONE
        var retryCount = 0

        val task = tasks[action]
        if (task != null) {
            retryCount = task.failCount
        }

        // A heartbeat failure while logged in is kept so that the later loss of readiness reports
        // it.
        if (action == ImActionStep.CHECK && this.isInitialized(ImActionStep.LOGIN)) {
            lastError = c
        }

        if (!this.tryRetry(action, retryCount, c.code) && action != ImActionStep.NONE) {
            this.notifyStepError(action, c)
        }
    }

    /**
     * Only steps ranked before PROFILE with a code other than 1000000000 count. While logged in,
     * LOGIN is dropped and applyFlags may report lastError; before readiness, the error goes
     * straight to the callback.
     */
    private fun notifyStepError(step: ImActionStep, e: ImException): Boolean {
        var shouldNotify = false
        if (e.code != 1000000000 && step < ImActionStep.PROFILE) {
            if (this.isInitialized(ImActionStep.LOGIN)) {
                this.applyFlags(ImActionStep.LOGIN.inv(stepFlags))
            } else if (callback != null && e is ImActionException && !this.isInitialized()) {
                shouldNotify = true
            }
        }

        if (shouldNotify && e is ImActionException) {
            callback?.onInitializeError(e)
        }
        return shouldNotify
    }

    /**
     * Returns false when nothing changes. Example: with SIG and INIT set, adding LOGIN makes
     * newReady true while oldReady was false, so onInitializeSuccess fires; later losing LOGIN
     * cancels a pending heartbeat and reports lastError.
     */
    private fun applyFlags(flags: Int): Boolean {
        val old = stepFlags
        if (old == flags) {
            return false
        }

        val initReady = ImActionStep.LOGIN.or(ImActionStep.INIT.or(ImActionStep.SIG))
        val oldReady = initReady == (old and initReady)
        val newReady = initReady == (flags and initReady)
        val newLogin = ImActionStep.LOGIN.match(flags)
        val oldLogin = ImActionStep.LOGIN.match(old)
        stepFlags = flags
        if (newLogin && oldLogin != newLogin) {
            lastError = null
        }

        if (oldReady != newReady) {
            if (newReady) {
                callback?.onInitializeSuccess(initSuccessPending)
                initSuccessPending = false
            } else {
                if (!newLogin) {
                    if (oldLogin && heartBeatEnabled) {
                        tasks[ImActionStep.CHECK]?.cancelPending(handler)
                    }

                    val actionError = lastError as? ImActionException
                    if (actionError != null) {
                        callback?.onInitializeError(actionError)
                    }
                }
            }
        }

        return true
    }

    /**
     * Records why the session ends before dispatching, so the LOGOUT task receives that code; when
     * not logged in, dispatch skips LOGOUT.
     */
    private fun logout(code: Int, delay: Long) {
        if (this.isInitialized(ImActionStep.LOGIN)) {
            lastError = ImException.build {
                action = ImActionStep.LOGIN
                this.code = code
                message = when (code) {
                    1000000006 -> "im id changed"
                    1000000008 -> "user changed"
                    1000000003 -> "exit app"
                    else -> null
                }
            }.build()
        }
        this.dispatch(ImAction(stepFlags, ImActionStep.LOGOUT, delay))
    }

    /**
     * No retry while offline, with no step, for code 1000000000, for steps ranked after CHECK, or
     * once failCount reaches retryCount; CHECK retries only on 1000000002, and LOGIN never retries
     * on 70014.
     */
    private fun tryRetry(step: ImActionStep, failCount: Int, code: Int): Boolean {
        val retryDelay = config.retryDuration

        var retryStep: ImActionStep? = step
        if (!networkConnected ||
            step == ImActionStep.NONE ||
            code == 1000000000 ||
            step > ImActionStep.CHECK ||
            failCount >= config.retryCount
        ) {
            retryStep = null
        }

        if (retryStep == ImActionStep.CHECK && code != 1000000002) {
            retryStep = null
        }

        if (retryStep == ImActionStep.LOGIN && code == 70014) {
            retryStep = null
        }

        if (retryStep == null) {
            return false
        }

        // After being kicked offline, wait for a heartbeat period before retrying.
        val delay = if (code == 1000000004) config.heartbeatDuration else retryDelay
        val keepAction = if (code == 1000000002 ||
            code == 1000000007 ||
            code == 1000000009
        ) {
            ImActionStep.LOGIN.inv(stepFlags)
        } else {
            stepFlags
        }

        return this.dispatch(ImAction(retryStep.inv(keepAction), retryStep, delay))
    }

    /**
     * Checked in fixed order SIG, INIT, LOGIN, PROFILE; NONE when all four match.
     */
    private fun firstPendingStep(flags: Int): ImActionStep = when {
        !ImActionStep.SIG.match(flags) -> ImActionStep.SIG
        !ImActionStep.INIT.match(flags) -> ImActionStep.INIT
        !ImActionStep.LOGIN.match(flags) -> ImActionStep.LOGIN
        !ImActionStep.PROFILE.match(flags) -> ImActionStep.PROFILE
        else -> ImActionStep.NONE
    }

    /**
     * 1 means connected and 0 disconnected; any other value, null included, asks NetworkWatcher
     * again.
     */
    private fun onNetworkChanged(integer: Int?) {
        when (integer) {
            1 -> this.setNetworkConnected(true)
            0 -> this.setNetworkConnected(false)
            else -> this.setNetworkConnected(NetworkWatcher.instance.hasActiveConnection())
        }
    }

    /**
     * Only reconnection acts, resuming heartbeats when logged in and otherwise the first missing
     * step; going offline only makes tryRetry refuse retries.
     */
    private fun setNetworkConnected(connected: Boolean) {
        if (networkConnected == connected) {
            return
        }

        networkConnected = connected
        if (connected) {
            val nextStep = if (heartBeatEnabled && this.isInitialized(ImActionStep.LOGIN)) {
                ImActionStep.CHECK
            } else {
                this.firstPendingStep(stepFlags)
            }
            this.dispatch(ImAction(stepFlags, nextStep, -1L))
        }
    }

    /**
     * NONE asks for full readiness: SIG, INIT and LOGIN all set.
     */
    override fun isInitialized(actionStep: ImActionStep): Boolean = if (actionStep == ImActionStep.NONE) {
        val mask = ImActionStep.LOGIN.or(ImActionStep.INIT.or(ImActionStep.SIG))
        mask == (stepFlags and mask)
    } else {
        actionStep.match(stepFlags)
    }

    fun isNetworkConnected(): Boolean = networkConnected

    override fun isReleased(): Boolean = tasks.isEmpty()

    /**
     * Logs out with the user-changed code, then keeps at most the INIT flag and restarts from SIG,
     * so a new signature and login follow.
     */
    override fun restart() {
        this.logout(1000000008, -1L)
        this.dispatch(ImAction(ImActionStep.INIT.flag and stepFlags, ImActionStep.SIG, -1L))
    }

    /**
     * The application context is stored rather than the one passed in. Offline, nothing starts
     * here, and setNetworkConnected starts the chain on reconnect.
     */
    fun start(context: Context, callback: ImInitializerCallback) {
        this.callback = callback
        appContext = context.applicationContext
        if (networkConnected) {
            this.dispatch(ImAction(stepFlags, ImActionStep.SIG, 0L))
        }
    }

    /**
     * A new appId ends the session and releases the SDK through a separate task outside tasks,
     * then clears all flags and restarts from SIG.
     */
    override fun updateConfig(cfg: ImConfig) {
        if (cfg.appId != config.appId) {
            this.logout(1000000006, -1L)
            if (this.isInitialized(ImActionStep.INIT)) {
                SdkReleaseAction { _, _ -> }.launch(handler, -1L)
            } else {
                tasks[ImActionStep.INIT]?.cancelPending(handler)
            }

            config = cfg
            this.dispatch(ImAction(ImActionStep.NONE.flag, ImActionStep.SIG, -1L))
        } else {
            config = cfg
        }
    }

    /**
     * Enabling resumes heartbeats when logged in and online; disabling cancels the scheduled one.
     */
    fun setHeartBeatEnabled(enabled: Boolean) {
        if (heartBeatEnabled == enabled) {
            return
        }

        heartBeatEnabled = enabled
        if (enabled && networkConnected && this.isInitialized(ImActionStep.LOGIN)) {
            this.dispatch(ImAction(stepFlags, ImActionStep.CHECK, -1L))
        }
        if (!enabled) {
            tasks[ImActionStep.CHECK]?.cancelPending(handler)
        }
    }

    /**
     * Only LOGOUT and RELEASE stay in the map, so the final logout and release can still launch;
     * RELEASE clears the map, and its completion calls releaseAll.
     */
    fun destroy() {
        NetworkWatcher.instance.removeObserver(networkObserver)
        tasks.remove(ImActionStep.INIT)?.cancelPending(handler)
        tasks.remove(ImActionStep.SIG)?.cancelPending(handler)
        tasks.remove(ImActionStep.LOGIN)?.cancelPending(handler)
        tasks.remove(ImActionStep.CHECK)?.cancelPending(handler)
        tasks.remove(ImActionStep.PROFILE)?.cancelPending(handler)

        this.logout(1000000003, 5L)
        this.dispatch(ImAction(stepFlags, ImActionStep.RELEASE, 180L))
    }
}
