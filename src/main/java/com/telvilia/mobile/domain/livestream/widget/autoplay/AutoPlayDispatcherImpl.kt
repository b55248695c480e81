/*
 * Drives autoplay for on-screen play targets bound to one lifecycle owner, deciding per target
 * whether to start, resume, pause or stop a player and carrying that out with fragment
 * transactions. Public callbacks (update, user actions, page visibility, hierarchy and detach
 * events, user activity) pass through resolveAction, which weighs visibility thresholds, network
 * state and the target's current action, and then through applyAction, which lets the target and
 * its controller rewrite or veto the action before dispatching it and reporting the outcome to
 * both. Starting a player commits a player fragment into the target's container through the
 * owner's FragmentManager. Delayed starts, resumes and retries sit in the pool's pause queue, and
 * delayed detach-stops sit in its play queue. Two Runnables posted on a main-looper Handler drain
 * these queues, and all mutable flags, the pool and the cached FragmentManager are shared without
 * synchronisation.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaPlayerFragment
import com.telvilia.mobile.domain.livestream.player.view.card.LiveCardPlayerFragment
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayController
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayItem
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlayPendingPool
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettings
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

/**
 * Registers itself as an observer of lifecycleOwner at construction, and hands itself to
 * AutoPlayManager.release when ON_DESTROY arrives.
 */
class AutoPlayDispatcherImpl(
    override val lifecycleOwner: LifecycleOwner,
    override val settings: PlaySettings,
) : AutoPlayManager, LifecycleEventObserver {

    // ──────────────────────── 内部状态 ────────────────────────

    private val mainHandler: Handler by lazy { createMainHandler() }
    /**
     * Single store for per-target items and controller entries, and for the pause queue (delayed
     * start/resume/retry) and play queue (delayed detach-stop); every scheduling path reads and
     * writes it.
     */
    private val pendingPool = PlayPendingPool()
    /**
     * Kept as one instance so removeCallbacks(playTickTask) can cancel an already posted drain
     * before a new delay is posted.
     */
    private val playTickTask = Runnable { runPlayTicks() }
    /**
     * Same pattern as playTickTask, for the pause queue drained by runPauseTicks.
     */
    private val pauseTickTask = Runnable { runPauseTicks() }

    /** 懒加载 FragmentManager：根据 lifecycleOwner 类型获取 */
    private var fragmentManager: FragmentManager? = null

    // ──────────────────────── 可变状态 ────────────────────────

    private var pageVisible = true
    /**
     * Chooses activeDelay over inactiveDelay for non-user starts and resumes; toggling it
     * reschedules far-off pause items.
     */
    private var userActive = false
    /**
     * Together with networkAvailable, refreshed only at construction and when the user becomes
     * active; refreshNetworkState keeps networkAvailable false whenever this is false.
     */
    private var networkConnected = true    // 网络已连接
    private var networkAvailable = true    // 网络已连接且可用

    // ──────────────────────── 初始化 ────────────────────────

    init {
        // Visibility is seeded once from the lifecycle state; afterwards it changes only through
        // onPageVisibleChanged, because onStateChanged reacts to ON_DESTROY alone.
        pageVisible = lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        refreshNetworkState()
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // ──────────────────────── 公开 API ────────────────────────

    override fun getAutoplayController(target: AutoPlayTarget): Pair<AutoPlayController?, VideoSource?>? {
        // Returns the controller and source pair that startPlayback recorded for the target, or
        // null when none is held.
        return pendingPool.getControllerEntry(target)
    }

    /**
     * Automatic path: compute the desired action, drop NONE, then apply it only if the target's
     * current action accepts the transition.
     */
    override fun update(target: AutoPlayTarget, reason: Reason) {
        // Settings are merged on every call, so edits to target.playerSettings take effect on the
        // next event.
        val resolvedSettings = settings.merge(target.playerSettings)
        val resolvedAction = resolveAction(target, reason, resolvedSettings)

        // NONE 表示无需操作
        if (Action.NONE == resolvedAction) return

        // A HIERARCHY-driven START is still applied when acceptTo rejects it, for example to
        // re-mount a player after the view tree changed.
        val resolvedIsSame = target.action.acceptTo(resolvedAction)

        // 当前状态不接受该操作且非 HIERARCHY 启动场景,跳过
        if (!resolvedIsSame && !(Reason.HIERARCHY == reason && Action.START == resolvedAction)) return

        // resolvedAction, not reason-derived defaults, drives dispatch; a PAUSE reason may still
        // be upgraded to STOP inside applyAction.
        applyAction(target, reason, resolvedAction, resolvedSettings)
    }

    /**
     * User path skips resolveAction entirely, so thresholds and network checks do not apply;
     * Reason.USER also forces zero delay in canStartPlay and canResumePlay.
     */
    override fun updateByUser(target: AutoPlayTarget, action: Action) {

        // 用户明确要播放且尚未挂载内容 —— 先重置再播放
        if (Action.START == action && Action.START == target.action && target.playerContainer.childCount == 0) {
            // Example: the target says START but its container has no children, so the action is
            // reset to STOP and the equality check below no longer swallows the user's START.
            target.action = Action.STOP
        }

        // 状态未变,跳过
        if (target.action == action) return
        val action1 = action
        val target1 = target
        val resolvedSettings = settings.merge(target1.playerSettings)
        // Applies the action with Reason.USER, so a START mounts immediately instead of being
        // queued.
        applyAction(target1, Reason.USER, action1, resolvedSettings)
    }

    override fun onPageVisibleChanged(visible: Boolean) {
        // 可见性未变化,跳过
        if (visible == pageVisible) return
        // Recorded before any dispatch, because canStartPlay and runPauseTicks read pageVisible
        // while work is triggered from here.
        pageVisible = visible

        // 页面重新可见时,启动待处理队列
        if (visible && pendingPool.playCount() > 0) obtainHandler().postDelayed(playTickTask, pendingPool.nextPlayDelay())
        // 页面隐藏时,暂停所有活跃目标
        if (!visible) {
            // Hiding the page applies PAUSE with Reason.PAUSE to every target that accepts it;
            // applyAction upgrades this to STOP when stopWhenPause is set or no player is
            // attached.
            val reason = Reason.PAUSE
            val action1 = Action.PAUSE
            val item = null

            applyActionToTargets(reason, action1, item)
            // Cancels the pause drain; the pause queue items themselves are left in the pool.
            obtainHandler().removeCallbacks(pauseTickTask)

            // 清除待处理队列
            obtainHandler().removeCallbacks(playTickTask)
            // Clears only the active set; pending and pause entries survive the hidden period.
            pendingPool.clear(true, clearPending = false, clearPause = false)
        }
    }

    /**
     * Teardown: stop every target that accepts STOP, drop both posted tasks, then empty every part
     * of the pool.
     */
    override fun onReleased() {
        val reason = Reason.DETACH
        val action1 = Action.STOP
        val item = null
        applyActionToTargets(reason, action1, item)
        // A null token removes every callback and message on this handler, which covers both tick
        // tasks.
        obtainHandler().removeCallbacksAndMessages(null)
        // Clearing runs after the stops so that applyAction can still find controllers while
        // notifying them.
        pendingPool.clear(clearActive = true, clearPending = true, clearPause = true)
    }

    /**
     * Stops only targets whose view is a direct child of container; isReasonAllowed later refuses
     * the stop when the source is unchanged.
     */
    override fun onHierarchyChanged(container: ViewGroup) {
        val reason = Reason.HIERARCHY
        val action1 = Action.STOP
        val action = { item: AutoPlayTarget ->
            val action = item.let {
                val it2 = it
                // Targets that are not Views never match, so they are left untouched by hierarchy
                // changes.
                isChildOf(container, it2)
            }
            action
        }

        applyActionToTargets(reason, action1, action)
    }

    /**
     * A pending target is stopped at once; an active one is stopped at once or deferred depending
     * on how hidden it is.
     */
    override fun onPlayTargetDetached(target: AutoPlayTarget) {
        // 如果目标在待处理队列中,立即应用 STOP 操作
        if (pendingPool.isPending(target)) {
            val resolvedSettings = settings.merge(target.playerSettings)
            applyAction(target, Reason.DETACH, Action.STOP, resolvedSettings)
        }

        // 如果目标正在活跃播放中,按可见度决定立即停止或延迟处理
        if (pendingPool.isActivePending(target)) {
            val resolvedSettings = settings.merge(target.playerSettings)
            // Example: with stopThreshold 0.5, a visible fraction of 0.2 gives a gap of 0.8, which
            // exceeds the threshold, so the player is stopped now. A visible fraction of 0.7 gives
            // a gap of 0.3, so the stop is queued.
            val visibilityGap = 1 - target.viewVisibleFraction
            val stopVisibility = resolvedSettings.stopThreshold

            // A gap of 0.999 or more counts as fully hidden, and a hidden page always stops
            // immediately; a stopThreshold of 0 disables the threshold test.
            if (!pageVisible || visibilityGap >= 0.999f || (visibilityGap > stopVisibility && stopVisibility > 0f)) {
                applyAction(target, Reason.DETACH, Action.STOP, resolvedSettings)
            } else {
                // The deferred stop goes to the play queue; runPlayTicks later stops the target
                // only if it is still detached at that time.
                val item = pendingPool.createItem(target, Reason.DETACH, Action.STOP)
                schedulePlayTick(item)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 生命周期销毁时,释放所有资源
        if (Lifecycle.Event.ON_DESTROY == event) {
            lifecycleOwner.lifecycle.removeObserver(this)
            // Removing the observer first keeps a later event from re-entering release.
            AutoPlayManager.release(lifecycleOwner)
        }
    }

    override fun onUserActiveChanged(active: Boolean) {
        // Repeated notifications with the same value are ignored, so timers are rescheduled only
        // on a real change.
        if (userActive == active) return

        userActive = active

        // 激活时刷新网络状态
        if (userActive) refreshNetworkState()

        // Runs in both directions, pulling queued items due far in the future closer to now.
        rescheduleTimers()
    }

    // ──────────────────────── 核心操作分发 ────────────────────────

    /** 根据可见度、网络状态和当前状态计算目标应执行的操作 */
    private fun resolveAction(target: AutoPlayTarget, reason: Reason, resolvedSettings: PlaySettings): Action {
        // Pure decision; the only mutation happens later in applyAction.
        val action = target.action
        val playerAttached = target.isPlayerAttached
        val pending = pendingPool.isPending(target)
        val visibleFraction = target.viewVisibleFraction
        val hiddenFraction = 1 - visibleFraction
        val startThreshold = resolvedSettings.startThreshold
        val pauseThreshold = resolvedSettings.pauseThreshold
        val stopThreshold = resolvedSettings.stopThreshold

        // The three flags are mutually exclusive in priority: start beats stop, and stop beats
        // pause; any threshold of 0 or below disables its test. Example with start 0.5, pause 0.3
        // and stop 0.7: visible 0.4 gives hidden 0.6, which is not a stop, so it is a pause;
        // visible 0.2 gives hidden 0.8, which is a stop.
        val canStart = startThreshold > 0f && visibleFraction >= startThreshold
        val shouldStop = !canStart && stopThreshold > 0f && hiddenFraction >= stopThreshold
        val shouldPause = !shouldStop && pauseThreshold > 0f && hiddenFraction >= pauseThreshold

        // 网络条件是否允许播放
        val networkAllowed = resolvedSettings.alwaysPlay == true ||
            (networkConnected && (networkAvailable || resolvedSettings.networkAvailableOnly != true))

        // A target is playable only when it is not in stop range, has a positive startThreshold
        // and has a source. Otherwise it is STOP if there is something to tear down (a player
        // attached or an item pending), else NONE. In networkAllowed, alwaysPlay bypasses the
        // network checks, and networkAvailableOnly additionally requires networkAvailable.
        return if (!shouldStop && !(startThreshold <= 0f) && target.playerSource != null) {
            // Only reasons ordered after PAUSE may start or resume. A target already out of STOP
            // keeps going through this branch even when the network is not allowed.
            if (reason > Reason.PAUSE && (networkAllowed || action != Action.STOP)) {
                when {
                    // RESUME is chosen only when a player is attached and the target is paused or
                    // resumed; every other startable case mounts afresh with START.
                    canStart -> if (playerAttached && (action == Action.PAUSE || action == Action.RESUME)) {
                        Action.RESUME
                    } else {
                        Action.START
                    }
                    playerAttached && shouldPause -> Action.PAUSE
                    // Visible too little to start, with a queued item: STOP cancels the queued
                    // start.
                    pending -> Action.STOP
                    else -> Action.NONE
                }
            } else if (!playerAttached && !pending) {
                // Reason or network blocks playing and nothing is mounted or queued, so only a
                // target still above STOP is pushed down to STOP.
                if (action > Action.STOP) Action.STOP else Action.NONE
            } else if (!pending && reason != Reason.DETACH) {
                // A mounted player is kept but paused, except on DETACH, which always falls to
                // STOP below.
                Action.PAUSE
            } else {
                Action.STOP
            }
        } else if (!playerAttached && !pending) {
            Action.NONE
        } else {
            Action.STOP
        }
    }

    /**
     * Order matters: consult target and controller, dispatch, record the new action only on
     * success, notify both, and finally make sure the item lives in the pool.
     */
    private fun applyAction(
        target: AutoPlayTarget,
        reason: Reason,
        action: Action,
        resolvedSettings: PlaySettings,
    ) {
        // 生命周期 PAUSE 时,若配置要求或播放器未挂载,升级为 STOP
        val safeAction = if (Reason.PAUSE == reason && (resolvedSettings.stopWhenPause == true || !target.isPlayerAttached)) {
            // A PAUSE reason thus tears down players that cannot be paused in place.
            Action.STOP
        } else {
            action
        }

        // 1. 向双方回调 PRE 事件
        val resolvedAction = resolveActionWithController(target, reason, safeAction, resolvedSettings)

        // 解析最终 Action 为 NONE,直接结束
        if (Action.NONE == resolvedAction) {
            // Listeners get the pre-veto action and a false result, and target.action is left
            // unchanged.
            notifyPlayEnd(target, reason, safeAction, false)
            return
        }

        // 2. 通过 PlayItem 分发操作
        val playItem = pendingPool.createItem(target, reason, resolvedAction)
        // A false result leaves target.action as it was, so a later update can retry the same
        // transition.
        val success = dispatchAction(playItem, resolvedSettings)

        // 3. 成功时记录新状态
        if (success) target.action = resolvedAction

        // 4. 向双方回调 POST 事件
        notifyPlayEnd(target, reason, safeAction, success)

        // 5. 若 PlayItem 尚未入池,显式放回
        if (pendingPool.getItem(target) != playItem) {
            // Ensures the pool holds this latest item for the target even when dispatch neither
            // queued nor stored it.
            pendingPool.putItem(playItem)
        }
    }

    /**
     * Each branch returns whether the action counts as done. For a delayed START, true means the
     * item was queued, not that a player is mounted.
     */
    private fun dispatchAction(item: AutoPlayItem, resolvedSettings: PlaySettings): Boolean {
        val currentAction = item.action
        val autoPlayTarget = item.target
        val success = when (currentAction) {
            Action.START -> {
                val item1 = item
                canStartPlay(autoPlayTarget, item1, resolvedSettings)
            }
            Action.RESUME -> {
                val item1 = item
                canResumePlay(autoPlayTarget, item1, resolvedSettings)
            }
            Action.PAUSE -> {
                val item1 = item
                canPauseTarget(autoPlayTarget, item1, resolvedSettings)
            }
            Action.STOP -> {
                val item1 = item
                canStopPlay(autoPlayTarget, item1, resolvedSettings)
            }
            else -> false
        }
        return success
    }

    /**
     * A null predicate selects every target whose current action accepts the given action.
     */
    private fun applyActionToTargets(
        reason: Reason,
        action: Action,
        predicate: ((AutoPlayTarget) -> Boolean)?,
    ) {
        // Settings are merged per target, so each target is judged with its own overrides.
        pendingPool.allTargets().forEach { target ->
            if (target.action.acceptTo(action)) {
                if (predicate == null || predicate(target)) {
                    val resolvedSettings = settings.merge(target.playerSettings)
                    applyAction(target, reason, action, resolvedSettings)
                }
            }
        }
    }

    // ──────────────────────── 播放启动 ────────────────────────

    private fun canStartPlay(target: AutoPlayTarget, item: AutoPlayItem, resolvedSettings: PlaySettings): Boolean {
        // USER gives 0 delay; otherwise the delay follows user activity.
        val delayMillis = when {
            Reason.USER == item.reason -> 0L
            userActive -> resolvedSettings.activeDelay
            else -> resolvedSettings.inactiveDelay
        }
        // A negative delay disables automatic starts for that activity state, and a hidden page
        // never starts.
        if (!pageVisible || delayMillis < 0L) return false

        // 如果源未变化且不需要重新播放,跳过
        if (!hasSourceChanged(target)) return false

        // 有延迟则延迟调度,无延迟则立即执行
        if (delayMillis > 0L) {
            // The item joins the pause queue; a non-negative next delay is reported as success, so
            // applyAction records START before any fragment exists.
            val result = schedulePauseTick(item, delayMillis)
            return result >= 0L
        }

        // Order 0 marks the first attempt; handlePlayFailure counts retries from here.
        return startPlayback(target, item, 0)
    }

    /**
     * True only when the target is already at START or beyond and both sources exist with equal
     * sourceId and title; it is used to veto hierarchy-driven stops.
     */
    private fun isSourceSame(target: AutoPlayTarget): Boolean {
        var isSame = target.action >= Action.START
        if (isSame) {
            val source = target.playerSource
            val oldSource = pendingPool.getControllerEntry(target)?.second

            // 任一源为 null 时视为不同
            val isSame2 = if (source == null || oldSource == null) {
                false
            } else {
                // 比较源标识和标题,任一变化视为不同
                oldSource.sourceId == source.sourceId && oldSource.title == source.title
            }
            isSame = isSame2
        }
        return isSame
    }

    /**
     * Shared by immediate starts and queued retries; the result tells whether the target is still
     * held in the active or pending set.
     */
    private fun startPlayback(target: AutoPlayTarget, item: AutoPlayItem, order: Int): Boolean {
        // 从延迟池移除该目标
        val removed = pendingPool.removeTarget(target, clear = true) != null
        val resolvedSource = target.playerSource
        val visibleFraction = target.viewVisibleFraction

        // 检查是否超出最大播放数限制
        val canExceedLimit = pendingPool.activeCount() >= settings.maxCount
        val isOutOfBounds = resolvedSource != null && (!canExceedLimit || stopOutOfBounds(visibleFraction))

        // Nothing mounted, so the caller learns only whether the pool still tracks the target.
        if (resolvedSource == null || !isOutOfBounds) return pendingPool.isActivePending(target) || pendingPool.isPending(target)

        val container = target.playerContainer

        // 容器未挂载到窗口,稍后重试
        if (!container.isAttachedToWindow) {
            // A null error means no extra retry is granted; up to retryCount retries remain.
            handlePlayFailure(target, item, container, order, null)
            return pendingPool.isActivePending(target) || pendingPool.isPending(target)
        }

        // Null for sources that are not MediaSourceContext, which aborts the start without
        // touching the container.
        val newFragment = createFragment(resolvedSource)

        if (newFragment == null) return pendingPool.isActivePending(target) || pendingPool.isPending(target)

        val isController = newFragment is AutoPlayController

        // 记录控制器映射
        if (isController) pendingPool.updateController(target, newFragment as AutoPlayController, resolvedSource)
        // isShow=true makes commitTransaction give up, rather than retry, on a show blocked after
        // onSaveInstanceState; with no FragmentManager, error is null and the check below fails
        // instead.
        val error = resolveFragmentManager()?.let { manager ->
            commitTransaction(manager, true) { transaction -> replaceFragmentTransaction(container, newFragment, transaction) }
        }
        // Success needs both a clean commit and a resolvable manager.
        val isSuccess = error == null && null != resolveFragmentManager()

        // 更新目标状态
        target.isPlayerAttached = isSuccess
        // The token is written even when the commit failed.
        target.playerToken = resolvedSource.sourceId

        if (isSuccess) {
            // Marks the target in the pool before the controller is attached and notified.
            pendingPool.markAttached(target, true)
            if (isController) {
                val controller = newFragment as AutoPlayController
                pendingPool.attachController(target, controller, resolvedSource)
                // The new controller receives the item's reason and action as its begin event.
                controller.onBeginPlayAction(item.reason, item.action, settings.merge(target.playerSettings))

                // 如果从延迟池中移除过,通知控制器
                if (removed) controller.onEndPlayAction(item.reason, item.action, true)
            }
        } else {
            // Cleans up any stale fragment and requeues with retryDelay while retries remain.
            handlePlayFailure(target, item, container, order, error)
        }

        // Closes the per-target operation in the pool on every path past the fragment creation.
        pendingPool.endOperation(target)
        // runPauseTicks uses a false result to reset a target stuck at START back to STOP.
        return pendingPool.isActivePending(target) || pendingPool.isPending(target)
    }

    /**
     * Picks the player fragment by source priority: exactly 10 selects BpvaPlayerFragment,
     * anything else selects LiveCardPlayerFragment.
     */
    private fun createFragment(source: VideoSource): Fragment? {
        val mediaSource = source as? MediaSourceContext
        return mediaSource?.let { if (it.priority == 10) BpvaPlayerFragment.newInstance(it) else LiveCardPlayerFragment.newInstance(it) }
    }

    /**
     * Asks the pool for an eviction candidate for the given visible fraction and stops it with
     * Reason.BOUNDS when it accepts STOP.
     */
    private fun stopOutOfBounds(visibleFraction: Float): Boolean {
        // 从越界池中取出一个目标并尝试停止
        val oobTarget: AutoPlayTarget? = pendingPool.findOutOfBounds(visibleFraction)
        val oobTarget2 = oobTarget
        oobTarget2?.let {
            if (it.action.acceptTo(Action.STOP)) {
                applyAction(it, Reason.BOUNDS, Action.STOP, settings.merge(it.playerSettings))
            }
            // Reports true whenever a candidate was found, even if it rejected STOP.
            return oobTarget2 != null
        }
        return oobTarget2 != null
    }

    // ──────────────────────── 恢复与停止 ────────────────────────

    private fun canResumePlay(target: AutoPlayTarget, item: AutoPlayItem, resolvedSettings: PlaySettings): Boolean {
        // 计算延迟:USER 动作无延迟,活动时用 activeDelay,否则用 inactiveDelay
        val delayMillis = when {
            // Same delay rule as canStartPlay.
            Reason.USER == item.reason -> 0L
            userActive -> resolvedSettings.activeDelay
            else -> resolvedSettings.inactiveDelay
        }

        // 不活跃超过最大延迟时,重新调度而非立即播放
        if (!userActive && delayMillis > AutoPlayManager.releaseDelayMs) {
            // Inactive with a delay beyond releaseDelayMs: the resume is queued, or an already
            // pooled item is overwritten with this reason and action, and false keeps applyAction
            // from recording RESUME yet.
            val existingItem = pendingPool.getItem(item.target)
            when {
                null == existingItem -> schedulePauseTick(item, delayMillis)
                existingItem != item -> {
                    // 合并操作类型（新操作覆盖旧的）
                    existingItem.action = item.action
                    existingItem.reason = item.reason
                }
            }
            // Returns false so target.action stays put until runPauseTicks resumes the target.
            return false
        }

        // A changed source turns the resume into a full start of the new source.
        if (hasSourceChanged(target)) return canStartPlay(target, item, resolvedSettings)

        // Resuming in place succeeds only if saveState is on and a player is still attached;
        // otherwise it fails and the action is unchanged.
        return if (resolvedSettings.saveState == true && target.isPlayerAttached) true else false
    }

    /**
     * Stops in layers: cancel a queued item if there is one, otherwise remove the mounted
     * fragment.
     */
    private fun canStopPlay(target: AutoPlayTarget, item: AutoPlayItem, resolvedSettings: PlaySettings): Boolean {
        // 尝试从延迟池移除
        val wasRemoved = pendingPool.removeTarget(target, true) != null
        if (wasRemoved) {
            // 延迟池为空时停止暂停定时器
            if (pendingPool.pauseCount() == 0) obtainHandler().removeCallbacks(pauseTickTask)
            // Returning here leaves any mounted fragment in place.
            return true
        }

        // A hierarchy stop with an unchanged source is refused, keeping the current player
        // mounted.
        if (!isReasonAllowed(target, item.reason)) return false

        // Takes the controller out of the pool before removal, so later lookups no longer see it.
        val controllerPair = pendingPool.detachController(target)
        val controller = controllerPair?.first
        val controllerFragment = controller as? Fragment

        // 尝试移除活跃的 Fragment 播放器
        controllerFragment?.let { itFragment ->
            pendingPool.markAttached(target, true)

            // 播放器已挂载或容器中仍有内容时,移除 Fragment
            if (target.isPlayerAttached || target.playerContainer.childCount != 0) {
                // Uses the fragment's own manager when it differs from the owner's, falling back
                // to the owner's manager when it has none.
                val fragmentManager = if (itFragment.fragmentManager == resolveFragmentManager()) {
                    resolveFragmentManager()
                } else {
                    itFragment.fragmentManager ?: resolveFragmentManager()
                }

                // isShow=false means any IllegalStateException from commitNow falls back to
                // commitAllowingStateLoss.
                val error = fragmentManager?.let { manager -> commitTransaction(manager, false) { removeFragmentTransaction(itFragment, it)
                } }
                // isPlayerAttached is cleared only when the remove committed through a real
                // manager.
                target.isPlayerAttached = !(error == null && fragmentManager != null)

                if (controller is AutoPlayController) controller.onEndPlayAction(item.reason, item.action, true)
            }
            // With a controller fragment present, STOP reports success whether or not the remove
            // committed.
            return true
        }

        // With no fragment, success only if the target was not already at STOP.
        return target.action != Action.STOP
    }

    /** 执行 Fragment 事务,失败时返回异常,成功时返回 null */
    private fun commitTransaction(
        fragmentManager: FragmentManager,
        isShow: Boolean,
        transactionBuilder: (FragmentTransaction) -> FragmentTransaction
    ): Throwable? {
        // Tries a synchronous commitNowAllowingStateLoss first, so the container reflects the
        // change before returning.
        return try {
            // 初次尝试执行 FragmentTransaction
            val transaction = fragmentManager.beginTransaction().setTransition(0)
            transactionBuilder(transaction).commitNowAllowingStateLoss()
            null
        } catch (e: IllegalStateException) {
            // 显示事务在 onSaveInstanceState 之后失败时不再重试
            if (!shouldRetryTransaction(isShow, e)) return null
            // Fallback：尝试 commitAllowingStateLoss
            try {
                // The fallback commit is asynchronous, so the change lands on a later main-thread
                // pass; a failure here is returned to the caller.
                val transaction = fragmentManager.beginTransaction().setTransition(0)
                transactionBuilder(transaction).commitAllowingStateLoss()
                null
            } catch (e2: Exception) {
                e2
            }
        } catch (e: Throwable) {
            // Any other throwable is returned, not thrown, and callers treat a non-null result as
            // failure.
            e
        }
    }


    /**
     * Remove transactions always retry; show transactions retry unless the message reports the
     * onSaveInstanceState block.
     */
    private fun shouldRetryTransaction(isShow: Boolean, e: IllegalStateException): Boolean {
        if (!isShow) return true
        return e.message?.contains("Can not perform this action after onSaveInstanceState") != true
    }

    private fun removeFragmentTransaction(
        fragmentX: Fragment,
        it: FragmentTransaction,
    ): FragmentTransaction = it.remove(fragmentX)

    /**
     * Only HIERARCHY can be refused, and only while the source is unchanged.
     */
    fun isReasonAllowed(target: AutoPlayTarget, reason: Reason): Boolean {
        if (Reason.HIERARCHY == reason && isSourceSame(target)) return false

        return true
    }

    private fun replaceFragmentTransaction(
        container: ViewGroup,
        fragment: Fragment,
        it: FragmentTransaction,
    ): FragmentTransaction {
        // Replace clears whatever fragment occupies the container's id, so the container must
        // carry a view id.
        return it.replace(container.id, fragment)
    }

    /**
     * The pool forgets the controller only when the removal committed.
     */
    private fun removeFragmentFromTarget(target: AutoPlayTarget, fragment: Fragment) {
        val fragmentManager = resolveFragmentManager()

        val error = fragmentManager?.let {
            commitTransaction(it, false) { transaction ->
                removeStaleFragmentTransaction(fragment, transaction)
            }
        }

        if (error == null && resolveFragmentManager() != null) {
            pendingPool.detachController(target)
            pendingPool.markAttached(target, true)
        }
    }

    /**
     * Example: retryCount 2 and a failing commit raise the limit to 3, so orders 0, 1 and 2 each
     * schedule one more attempt. Without an error the limit stays 2, and order 2 stops.
     */
    private fun handlePlayFailure(
        target: AutoPlayTarget,
        item: AutoPlayItem,
        container: ViewGroup,
        order: Int,
        error: Throwable?,
    ) {
        val resolvedSettings = settings.merge(target.playerSettings)
        var retryCount = resolvedSettings.retryCount

        // 事务出错时清理容器中残留的 Fragment,并多给一次重试
        if (error != null) {
            val stillAttached = resolveFragmentManager()
            // Looks up a fragment left in the container by the failed transaction so the retry
            // starts from an empty container.
            val staleFragment = stillAttached?.findFragmentById(container.id)
            if (staleFragment != null) {
                removeFragmentFromTarget(target, staleFragment)
            }
            retryCount += 1
        }

        // 按延迟重试剩余次数
        if (order < retryCount && resolveFragmentManager() != null) {
            // The incremented order travels with the item, and runPauseTicks passes it back into
            // startPlayback.
            item.order = order + 1
            // No retry is queued when no FragmentManager can be resolved.
            schedulePauseTick(item, resolvedSettings.retryDelay)
        }
    }

    // ──────────────────────── Fragment 操作辅助方法 ────────────────────────

    private fun removeStaleFragmentTransaction(
        fragment: Fragment,
        it: FragmentTransaction,
    ): FragmentTransaction = it.remove(fragment)

    /**
     * Only a direct parent matches; deeper descendants of group do not.
     */
    private fun isChildOf(group: ViewGroup, it: AutoPlayTarget): Boolean {
        val aView = it as? View
        val isFlag = aView != null && aView.parent == group
        return isFlag
    }

    // ──────────────────────── 定时器调度 ────────────────────────

    private fun rescheduleTimers() {
        // Items due at or after now + releaseDelayMs, meaning far off, are pulled to now +
        // inactiveDelay. Example: inactiveDelay 300 makes such an item due in 300 ms and posts the
        // pause tick for 300 ms.
        val now = SystemClock.uptimeMillis()
        var earliest = AutoPlayManager.releaseDelayMs
        val cutoffTime = now + AutoPlayManager.releaseDelayMs

        pendingPool.pauseTargets().forEach { if (it != null) {
            val item1: AutoPlayItem? = pendingPool.getItem(it)
            if (item1 != null && item1.elapsedMillis >= cutoffTime) {
                item1.let {
                    val itemTarget = it.target
                    val playerSettings = itemTarget.playerSettings
                    // Uses the target's own settings without merging, and treats a missing value
                    // as 0.
                    val inactiveDelay = playerSettings?.inactiveDelay ?: 0L
                    it.elapsedMillis = now + inactiveDelay
                    earliest = minOf(earliest, inactiveDelay)
                }
            }
        } }

        // Reposts only when some item was pulled in; otherwise the existing schedule stands.
        if (earliest >= 0L && earliest < AutoPlayManager.releaseDelayMs) {
            obtainHandler().removeCallbacks(pauseTickTask)
            obtainHandler().postDelayed(pauseTickTask, earliest)
        }
    }

    /**
     * Adds the item with its delay and reposts the drain for the pool's earliest due item; the
     * returned delay doubles as success in canStartPlay.
     */
    private fun schedulePauseTick(item: AutoPlayItem, delayMillis: Long): Long {
        pendingPool.addPauseItem(item, delayMillis)
        val nextDelay = pendingPool.nextPauseDelay()
        obtainHandler().removeCallbacks(pauseTickTask)
        obtainHandler().postDelayed(pauseTickTask, nextDelay)
        return nextDelay
    }

    /**
     * Play items carry no explicit delay here; the pool decides when the next one is due.
     */
    private fun schedulePlayTick(item: AutoPlayItem): Long {
        pendingPool.addPlayItem(item)
        val nextDelay = pendingPool.nextPlayDelay()
        obtainHandler().removeCallbacks(playTickTask)
        obtainHandler().postDelayed(playTickTask, nextDelay)
        return nextDelay
    }

    /**
     * Drains due detach-stops; a hidden page cancels the drain without clearing the play queue.
     */
    private fun runPlayTicks() {
        // 页面隐藏时停止播放队列处理
        if (!pageVisible) {
            obtainHandler().removeCallbacks(playTickTask)
            return
        }

        // 16 ms of slack lets items due within roughly one frame run in this pass instead of
        // forcing another post.
        val nowTime = SystemClock.uptimeMillis() + 16

        // 处理所有到期的播放延迟项
        pendingPool.playTargets().forEach { target ->
            val playItem = pendingPool.getPlayItem(target)

            // Items not yet due stay queued for the next pass.
            playItem?.takeIf { it.elapsedMillis <= nowTime }?.let { detachTarget(target, it) }
        }

        // 重新调度播放定时器
        obtainHandler().removeCallbacks(playTickTask)
        // The drain reposts only while items remain.
        if (pendingPool.playCount() > 0) {
            obtainHandler().postDelayed(playTickTask, pendingPool.nextPlayDelay())
        }
    }

    private fun detachTarget(target: AutoPlayTarget, item: AutoPlayItem) {
        // Stops only when the player or the target is no longer attached and the pool still held
        // the target; a re-attached target is left playing.
        if ((!target.isPlayerAttached || !target.isAttached) && pendingPool.markAttached(target, true) != null) {
            applyAction(target, Reason.DETACH, Action.STOP, settings.merge(target.playerSettings))
        }
    }

    private fun runPauseTicks() {
        // Size is read before draining, so the hidden-page branch clears only when something was
        // queued.
        val originalSize = pendingPool.pauseCount()

        if (pageVisible) {
            val nowTime = SystemClock.uptimeMillis() + 16

            // 处理所有到期的延迟项
            pendingPool.pauseTargets().forEach { target ->
                val item = pendingPool.getItem(target)
                item?.takeIf { it.elapsedMillis <= nowTime }?.let { pauseItem ->
                    when (pauseItem.action) {
                        Action.RESUME -> {
                            // A due RESUME is settled through the listeners alone, with no
                            // fragment work, and is put back when resumeTarget reports the target
                            // was pooled.
                            val keepPending = resumeTarget(pauseItem.target, pauseItem.reason, pauseItem.action)
                            if (keepPending) pendingPool.putItem(pauseItem)
                        }
                        else -> {
                            // Every other due action, START or a retry, mounts the player with the
                            // item's retry order.
                            val success = startPlayback(target, pauseItem, pauseItem.order)
                            // START 失败且目标未在任何池中时,回退为 STOP
                            if (!success && target.action == Action.START) target.action = Action.STOP
                        }
                    }
                }
            }

            // The drain reposts at the pool's next due time while items remain.
            obtainHandler().removeCallbacks(pauseTickTask)
            when {
                pendingPool.pauseCount() > 0 -> obtainHandler().postDelayed(pauseTickTask, pendingPool.nextPauseDelay())
            }
        } else {
            obtainHandler().removeCallbacks(pauseTickTask)
            // 页面不可见时清理队列
            when {
                // Hidden page: drop the active set while the pause queue itself is kept.
                originalSize > 0 -> pendingPool.clear(clearActive = true, clearPending = false, clearPause = false)
            }
        }
    }

    /**
     * Resumes by consulting the target and controller only; success sets target.action and returns
     * whether a pooled item was removed.
     */
    private fun resumeTarget(target: AutoPlayTarget, reason: Reason, action: Action): Boolean {
        val prevAction = action
        val resolvedSettings = settings.merge(target.playerSettings)
        val acceptedRes = resolveActionWithController(target, reason, action, resolvedSettings)

        if (Action.NONE == acceptedRes) {
            notifyPlayEnd(target, reason, prevAction, false)
            return false
        }

        target.action = acceptedRes
        notifyPlayEnd(target, reason, prevAction, true)
        return pendingPool.removeTarget(target, clear = true) != null
    }

    // ──────────────────────── 回调通知 ────────────────────────

    private fun resolveActionWithController(
        target: AutoPlayTarget,
        reason: Reason,
        action: Action,
        resolvedSettings: PlaySettings,
    ): Action {
        // The target answers first, and the controller then sees the target's answer and may
        // override it; either can return NONE to veto.
        var resolved = target.onBeginPlayAction(reason, action, resolvedSettings)
        pendingPool.getControllerEntry(target)?.first?.let {
            resolved = it.onBeginPlayAction(reason, resolved, resolvedSettings)
        }
        return resolved
    }

    private fun notifyPlayEnd(target: AutoPlayTarget, reason: Reason, action: Action, isSuccess: Boolean) {
        target.onEndPlayAction(reason, action, isSuccess)
        // The controller is notified after the target, mirroring the begin order.
        pendingPool.getControllerEntry(target)?.first?.onEndPlayAction(reason, action, isSuccess)
    }

    // ──────────────────────── 网络状态 ────────────────────────

    /** 刷新网络状态 */
    private fun refreshNetworkState() {
        // Requires the application context from the module registry on every refresh.
        val context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context
        networkConnected = NetworkInfoUtil.isNetworkConnected(context)
        // Available implies connected, so networkAllowed never sees available without connected.
        networkAvailable = networkConnected && NetworkInfoUtil.isNetworkAvailable(context)
    }

    // ──────────────────────── FragmentManager 解析 ────────────────────────

    private fun resolveFragmentManager(): FragmentManager? {
        // A null result is not cached, so resolution is retried on each call until a manager
        // exists; a Fragment owner without a host yields null.
        if (null == fragmentManager) {
            fragmentManager = when (val owner = lifecycleOwner) {
                is Fragment -> when {
                    owner.host != null -> owner.childFragmentManager
                    else -> null
                }
                is FragmentActivity -> owner.supportFragmentManager
                else -> null
            }
        }
        return fragmentManager
    }

    /**
     * Every call goes through the lazily created main-looper handler, so both ticks run on the
     * main thread.
     */
    private fun obtainHandler(): Handler {
        val handler = mainHandler
        return handler
    }

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * 检测目标的播放源是否与当前控制器持有的源不同。
     * 无控制器时以目标是否处于待处理状态判断；否则比较源标识和标题。
     */
    private fun hasSourceChanged(target: AutoPlayTarget): Boolean {
        // Without a current source nothing counts as changed, so canStartPlay skips and
        // canResumePlay does not upgrade to a start.
        val source = target.playerSource ?: return false

        val oldSource = pendingPool.getControllerEntry(target)?.second
        // With no recorded controller, a target already pending counts as unchanged, so
        // canStartPlay does not queue it again.
        return if (null == oldSource) {
            !pendingPool.isPending(target)
        } else {
            oldSource.sourceId != source.sourceId || oldSource.title != source.title
        }
    }

    /**
     * Pausing keeps the player in place only with saveState and an attached player; otherwise it
     * runs the full stop path and removes the fragment.
     */
    private fun canPauseTarget(target: AutoPlayTarget, item: AutoPlayItem, resolvedSettings: PlaySettings): Boolean {
        // saveState 开启且播放器已挂载时,保持现状
        if (resolvedSettings.saveState == true && target.isPlayerAttached) return true

        // 否则按 STOP 处理
        return canStopPlay(target, item, resolvedSettings)
    }
}
