/*
 * Coordinates instant-messaging sessions for live rooms. An initializer handles SDK start, login
 * and configuration, and this class keeps join, quit and send actions for each session and passes
 * events to registered listeners through the delegated register. SDK group and message events
 * reach a private callback adapter, which routes them into the dispatch methods here. Some of
 * those methods filter the event or react to it before handing it to the register. Join and quit
 * actions live in maps keyed by session id and report back through onActionResult, which updates
 * the joined-session map and may schedule a rejoin.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.impl

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImService
import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionHolder
import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionTask
import com.telvilia.mobile.domain.livestream.liveroom.im.ImTask
import com.telvilia.mobile.domain.livestream.liveroom.im.action.JoinGroupAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.QuitGroupAction
import com.telvilia.mobile.domain.livestream.liveroom.im.action.SendMsgAction
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImCallbackAdapter
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImInitializerCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegister
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegisterImpl
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegisterTarget
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImActionException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImExceptionBuilder
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImConfig
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import java.util.regex.Pattern

/**
 * Register and register-target calls both go to the same ImRegisterImpl, so listener bookkeeping
 * and event fan-out stay in one object while this class adds the session logic.
 */
class ImServiceImpl(
    private val register: ImRegisterImpl,
    private val initializer: ImInitializerImpl) :
    ImService,
    ImRegister by register,
    ImRegisterTarget by register,
    LifecycleEventObserver {
    /**
     * Every join, quit and send action is launched, rescheduled or cancelled on this handler taken
     * from the register.
     */
    private val uiHandler: Handler = register.getUiHandler()
    /**
     * Set once initialize has done its setup; it stops a second registration of the lifecycle
     * observer and SDK callbacks, and updateConfig only applies a config when it is set.
     */
    private var initialized: Boolean = false
    /**
     * Receives SDK group and message callbacks; initialize and updateConfig register
     * originalListener on it, and release clears it.
     */
    private val tencentListener: TencentImListenerAdapter = TencentImListenerAdapter()
    /**
     * Holds one join action per session id. An entry is removed on success but stays after a
     * failure, so dispatchInitializeSuccess can resume it later.
     */
    private val joinActions: MutableMap<String, JoinGroupAction> = mutableMapOf()
    private val quitActions: MutableMap<String, QuitGroupAction> = mutableMapOf()
    /**
     * Holders handed out by obtainSession, one per session id.
     */
    private val sessionHolders: MutableMap<String, ImSessionHolder> = mutableMapOf()
    /**
     * Holders of sessions whose join succeeded; isJoinedGroup and send rely only on this map.
     */
    private val joinedSessions: MutableMap<String, ImSessionHolder> = mutableMapOf()
    /**
     * Single entry point for SDK callbacks: each override forwards to the matching dispatch
     * method, so the overrides in this class (initialize error, initialize success, member enter)
     * run before an event reaches the register.
     */
    private val originalListener: ImCallbackAdapter =
        object : ImCallbackAdapter("") {
            override fun onInitializeError(error: ImActionException) {
                dispatchInitializeError(error)
            }

            override fun onInitializeSuccess(isOfflineStart: Boolean) {
                dispatchInitializeSuccess(isOfflineStart)
            }

            override fun onJoinGroup(sessionId: String) {
                dispatchJoinGroup(sessionId)
            }

            override fun onMemberEnter(sessionId: String, members: MutableList<ImUser>) {
                dispatchMemberEnter(sessionId, members)
            }

            override fun onMemberExit(sessionId: String, members: MutableList<ImUser>) {
                dispatchMemberExit(sessionId, members)
            }

            override fun onMessageReceived(msg: ImMessage) {
                dispatchMessageReceived(msg)
            }

            override fun onMessageSendCompleted(msg: ImMessage, error: ImSessionException?) {
                dispatchMessageSendCompleted(msg, error)
            }

            override fun onQuitGroup(sessionId: String) {
                dispatchQuitGroup(sessionId)
            }
        }

    override val user: ImUser
        get() = initializer.user

    /**
     * Checks the initializer at ImActionStep.NONE; the LOGIN step is checked separately where
     * joined groups must be quit first.
     */
    override val isInitialized: Boolean
        get() = initializer.isInitialized(ImActionStep.NONE)

    override val isReleased: Boolean
        get() = initializer.isReleased

    /**
     * Drops the register's listeners and the join, quit and holder maps; joinedSessions is not
     * cleared here.
     */
    override fun clear() {
        register.clear()
        quitActions.clear()
        joinActions.clear()
        joinActions.clear()
        sessionHolders.clear()
    }

    /**
     * For code 70014, the digits inside Usersig(...) in the message are read as an app id. If that
     * id is non-zero and differs from the configured one, the config is rebuilt with it and
     * applied through updateConfig, and the error is not reported. Example: with Usersig(1400) in
     * the message and a configured id of 1300, updateConfig runs with 1400. With no match the id
     * is 0, and the error goes to the register.
     */
    override fun dispatchInitializeError(error: ImActionException) {
        // 1.Sdk的AppId与Usersig中的AppId不一致，使用Usersig中的AppId也无法初始化成功时认为是相同的AppId，直接回调错误消息
        if (error.code == 70014) {
            val matcher =
                Pattern.compile(".*Usersig\\(([0-9]*)\\).*")
                    .matcher(error.message ?: "")
            val resultCode = if (matcher.find()) matcher.group(1).toInt() else 0
            if (resultCode != 0 && initializer.getConfig().getAppId() != resultCode) {
                // 2.使用Usersig中的AppId更新配置
                val builder = initializer.getConfig().toBuilder()
                builder.setAppId(resultCode)
                updateConfig(builder.build())
                return
            }
        }
        register.dispatchInitializeError(error)
    }

    override fun dispatchInitializeSuccess(isOfflineStart: Boolean) {
        // 1.派发初始化成功事件
        register.dispatchInitializeSuccess(isOfflineStart)
        // 2.重新加群
        val actionArray = joinActions.values.toTypedArray()
        actionArray.forEach {
            if (!it.isBusy) {
                it.resume()
            }
        }
        // 3.重新退群
        val actionExitArray = quitActions.values.toTypedArray()
        actionExitArray.forEach {
            if (!it.isBusy) {
                it.resume()
            }
        }
    }

    override fun dispatchMemberEnter(chatSession: String, members: MutableList<ImUser>) {
        // 1.过滤自己的ID
        val selfId = user.id
        val selfIndex = members.indexOfFirst { it.id == selfId }
        val copyMembers =
            if (selfIndex >= 0) {
                val newMembers = members.toMutableList()
                newMembers.removeAt(selfIndex)
                newMembers
            } else {
                members
            }
        // 2.如果不等于空，则刷新回调
        if (!copyMembers.isNullOrEmpty()) {
            register.dispatchMemberEnter(chatSession, copyMembers)
        }
    }

    /**
     * Runs once per instance. The start callback routes results through originalListener, and its
     * run() clears the listeners and action maps via clear().
     */
    override fun initialize(context: Context, owner: LifecycleOwner) {
        if (initialized) {
            return
        }
        owner.lifecycle.addObserver(this)
        initializer.start(
            context,
            object : ImInitializerCallback, Runnable {
                override fun onInitializeError(error: ImActionException) {
                    originalListener.onInitializeError(error)
                }

                override fun onInitializeSuccess(isOfflineStart: Boolean) {
                    originalListener.onInitializeSuccess(isOfflineStart)
                }

                override fun run() {
                    clear()
                }
            })
        tencentListener.registerGroupCallback(originalListener)
        tencentListener.registerMessageCallback(originalListener)
        initialized = true
    }

    override fun isJoinedGroup(sessionId: String): Boolean {
        return joinedSessions.containsKey(sessionId)
    }

    /**
     * Busy flags are read before the quit action is removed. A join is needed whenever no quit is
     * running. While a quit is running, a join is needed only if no join is running and the
     * session either has no holder or is not joined yet. Example: quit busy, join idle, holder
     * present and already joined gives false, and the idle join action is then dropped.
     */
    override fun joinGroup(sessionId: String) {
        // 1.设置变量
        val containKey = joinedSessions.containsKey(sessionId)
        val sessionHolder: ImSessionHolder? = sessionHolders[sessionId]
        val isExitBusy: Boolean? = quitActions[sessionId]?.isBusy
        val isJoinBusy: Boolean? = joinActions[sessionId]?.isBusy
        // 2.移除退群的异步任务，如果存在
        val quitAction = quitActions.remove(sessionId)
        // If that quit was already running, its later success no longer removes the session
        // holder, because onActionResult checks quitActions before doing so.
        quitAction?.cancelPending(uiHandler)
        // 3.检查是否需要重新进群
        val needJoin =
            (isExitBusy != true) ||
                (isJoinBusy != true && (sessionHolder == null || !containKey))
        // 4.加群任务
        if (needJoin) {
            // 4.0.网络已连接且已初始化时直接执行，否则重启任务
            val isJoinAction = joinActions[sessionId]
            val joinAction =
                if (isJoinAction == null) {
                    val newAction = JoinGroupAction(sessionId, this::onActionResult)
                    joinActions[sessionId] = newAction
                    newAction
                } else {
                    isJoinAction
                }
            // The action launches at once only when the network is connected and the SDK is
            // initialized; otherwise it goes through restartWith, and dispatchInitializeSuccess
            // resumes it if it is still idle.
            if (initializer.isNetworkConnected && isInitialized) {
                joinAction.launch(uiHandler, -1L)
            } else {
                joinAction.restartWith(uiHandler)
            }
        } else if (containKey && isJoinBusy == false) {
            joinActions.remove(sessionId)
        }
    }

    /**
     * After release, callers get ImSessionHolder.EMPTY and nothing is cached; otherwise one holder
     * per session id is created on first use and reused.
     */
    override fun obtainSession(sessionId: String): ImSessionHolder {
        return if (initializer.isReleased) {
            ImSessionHolder.EMPTY
        } else {
            sessionHolders.getOrPut(sessionId) { ImSessionHolderImpl(this, sessionId) }
        }
    }

    /**
     * ON_RESUME and ON_PAUSE switch the initializer's heartbeat on and off, ON_DESTROY releases
     * the service, and other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> initializer.setHeartBeatEnabled(true)
            Lifecycle.Event.ON_PAUSE -> initializer.setHeartBeatEnabled(false)
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    /**
     * Shared completion callback for every action created here. Any Throwable result counts as
     * failure, and a failed join or quit stays in its map; any other value, null included, counts
     * as success. Only ImSessionException failures reach send listeners as errors, and other
     * throwables become null.
     */
    private fun onActionResult(task: ImTask, result: Any?) {
        if (task !is ImSessionTask) return
        val sessionId = task.getSessionId()
        val isSuccess = result !is Throwable
        val exception = result as? ImSessionException
        if (task is JoinGroupAction) {
            if (isSuccess) {
                // The session is marked as joined only if a holder was obtained for it before, but
                // the join event is forwarded either way.
                sessionHolders[sessionId]?.let { joinedSessions[sessionId] = it }
                joinActions.remove(sessionId)
                originalListener.onJoinGroup(sessionId)
            }
        } else if (task is QuitGroupAction) {
            if (isSuccess) {
                val holder: ImSessionHolder? = joinedSessions.remove(sessionId)
                // A true result drops the holder only while the quit action is still registered.
                if (result == true && quitActions.containsKey(sessionId)) {
                    sessionHolders.remove(sessionId)
                }
                quitActions.remove(sessionId)
                originalListener.onQuitGroup(sessionId)
                // On a false result the session is joined again if it was joined before or its
                // holder still reports being attached. The existing join action is reused, or a
                // new one is created and registered.
                if (result == false) {
                    // 2.1.会话仍被使用时，重新加群
                    if (holder != null || sessionHolders[sessionId]?.isAttached() == true) {
                        // 2.2.启动加群请求
                        val action: JoinGroupAction? =
                            joinActions[sessionId]
                                ?: {
                                        val newAction =
                                            JoinGroupAction(sessionId, this::onActionResult)
                                        joinActions[sessionId] = newAction
                                        newAction
                                    }
                                    .invoke()
                        action?.restartWith(uiHandler)
                    }
                }
            }
        } else if (task is SendMsgAction) {
            originalListener.onMessageSendCompleted(task.getMessage(), exception)
        }
    }

    /**
     * Code 1100000000 is used only when the SDK is initialized and the group is joined, which
     * leaves the network check as the failed one; every other case gets 1000000009. The message
     * names the first condition that fails, checked in the order initialization, joined group,
     * connection.
     */
    private fun fillNotReadyError(
        sessionId: String,
        initialized: Boolean,
        joinedGroup: Boolean,
        builder: ImExceptionBuilder) {
        builder.setSessionId(sessionId)
        builder.setCode(
            if (initialized && joinedGroup) 1100000000
            else 1000000009)
        builder.setMessage(
            if (!initialized) "im is not initialized"
            else if (!joinedGroup) "im is not join room" else "im not connected")
    }

    /**
     * Busy flags are read before the join action is cancelled and removed. A quit is needed when a
     * join was running, or when no quit is running and the session is either joined or has no
     * holder. Otherwise, a session that is not joined and has an idle quit action loses that
     * action.
     */
    override fun quitGroup(sessionId: String) {
        // 1.设置变量
        val sessionHolder: ImSessionHolder? = sessionHolders[sessionId]
        val containKey = joinedSessions.containsKey(sessionId)
        val isExitBusy: Boolean? = quitActions[sessionId]?.isBusy
        val isJoinBusy = joinActions[sessionId]?.isBusy == true
        // 2.移除加群的异步任务，如果存在
        val joinAction = joinActions.remove(sessionId)
        joinAction?.cancelPending(uiHandler)
        // 3.检查是否需要退群
        val needQuit =
            isJoinBusy || (isExitBusy != true && (containKey || sessionHolder == null))
        // 4.退群任务
        if (needQuit) {
            val quitAction =
                quitActions.getOrPut(sessionId) {
                    QuitGroupAction(sessionId, this::onActionResult)
                }
            // The same launch rule as joinGroup applies: the action launches at once only when the
            // network is connected and the SDK is initialized.
            if (initializer.isNetworkConnected && isInitialized) {
                quitAction.launch(uiHandler, -1L, true)
            } else {
                quitAction.restartWith(uiHandler, true)
            }
        } else if (!containKey && isExitBusy == false) {
            quitActions.remove(sessionId)
        }
    }

    /**
     * Triggered by ON_DESTROY of the lifecycle owner passed to initialize, and also callable
     * directly.
     */
    override fun release() {
        tencentListener.clear()
        initializer.destroy()
    }

    /**
     * When the user is logged in, all joined groups are quit before the initializer restarts;
     * nothing happens after release.
     */
    override fun restart() {
        if (!isReleased) {
            if (initializer.isInitialized(ImActionStep.LOGIN)) {
                quitGroup()
            }
            initializer.restart()
        }
    }

    /**
     * A message is sent only when the network is connected, the SDK is initialized and the session
     * is joined. Otherwise an error is built with fillNotReadyError and reported only if it is an
     * ImSessionException, first to the callback and then to the registered listeners.
     */
    override fun send(msg: ImMessage, callback: ImMessageCallback?) {
        // 1.检测IM是否可用
        val sessionId = msg.sessionId
        val initialized = this.isInitialized
        val joinedGroup = isJoinedGroup(sessionId)
        val isAvailable = initializer.isNetworkConnected && initialized && joinedGroup
        if (isAvailable) {
            val action: ImTask = SendMsgAction(msg, this::onActionResult)
            if (callback == null) {
                action.launch(uiHandler, -1L)
            } else {
                action.launch(uiHandler, -1L, callback)
            }
        } else {
            val error =
                ImException.build { builder: ImExceptionBuilder ->
                        fillNotReadyError(sessionId, initialized, joinedGroup, builder)
                    }
                    .build()
            val exception =
                if (error is ImSessionException) {
                    error
                } else {
                    null
                }
            if (exception != null) {
                // 2.回调发送失败的信息
                callback?.onMessageSendCompleted(msg, exception)
                originalListener.onMessageSendCompleted(msg, exception)
            }
        }
    }

    /**
     * Only a change of app id matters: the method returns early if the service is released or the
     * app id is the same. Before initialize has run, the new config is ignored. After that, joined
     * groups are quit if the user is logged in, the initializer takes the config, and the SDK
     * callbacks are registered again.
     */
    override fun updateConfig(config: ImConfig) {
        if (isReleased) {
            return
        } else {
            val isDiff = initializer.getConfig().getAppId() != config.getAppId()
            if (!isDiff) {
                return
            }
            if (initialized) {
                if (isDiff && initializer.isInitialized(ImActionStep.LOGIN)) {
                    quitGroup()
                }
                initializer.updateConfig(config)
                tencentListener.registerGroupCallback(originalListener)
                tencentListener.registerMessageCallback(originalListener)
            }
        }
    }

    /**
     * Cancels and forgets every join action. Then, if the SDK is initialized, it starts a quit for
     * each joined session while the network is connected and no quit for that session is busy.
     */
    override fun quitGroup() {
        // 1.移除所有加群任务
        joinActions.values.forEach { it.cancelPending(uiHandler) }
        joinActions.clear()
        // 2.取消所有的加群会话
        if (isInitialized && !joinedSessions.isNullOrEmpty()) {
            joinedSessions.values.forEach {
                val sessionId = it.getSessionId()
                if (initializer.isNetworkConnected) {
                    if (quitActions[sessionId]?.isBusy != true) {
                        // Quit actions created here are not put into quitActions, so their success
                        // does not remove the session holder.
                        val action: QuitGroupAction =
                            quitActions[sessionId]
                                ?: {
                                        val newAction =
                                            QuitGroupAction(sessionId, this::onActionResult)
                                        newAction
                                    }
                                    .invoke()
                        action.launch(uiHandler, -1L, false)
                    }
                }
            }
            // The joined map is emptied once the loop has run, including sessions skipped because
            // the network was down.
            joinedSessions.clear()
        }
    }
}
