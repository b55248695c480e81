/*
 * Decides when targets get a live player fragment inside their container, and removes it when they
 * become mostly hidden or detach. addTarget either stops a mostly hidden target, starts it at
 * once, or records a deadline in pendingTimes. A single main-thread runnable wakes at the nearest
 * deadline and calls startPlay for each due target. startPlay commits a fragment replace into the
 * container and, on failure, hands over to scheduleRetry, which queues the target again with a
 * higher count in retryCounts. playingTargets holds the shown fragments and is capped at
 * settings.maxCount by evicting a less visible one, while ON_RESUME and ON_PAUSE toggle
 * pageVisible, which gates every start and wipes queued work when the page hides.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.card.LiveCardPlayerFragment

/**
 * 管理播放器的实现，状态的变更会被通知：
 * [onVisibilityChanged] 页面可见性的变更会影响到播放器状态
 * [addTarget] 根据可见度准备播放，或停止播放器
 * [removeTarget] 停止播放器，并清除相关的等待事件
 * [release] 容器层级变化，移除已脱离窗口的播放器
 * [onActiveChanged] 用户活跃状态改变，影响到播放器的延迟
 */
class AutoPlayDispatcherImpl(
    val lifecycleOwner: LifecycleOwner,
    val settings: AutoPlaySettings
) : AutoPlayManager, LifecycleEventObserver {

    /**
     * addTarget uses this to choose between settings.delayActive and settings.delayInactive;
     * changing it does not reschedule deadlines already queued.
     */
    private var userActive: Boolean = false

    /**
     * Cached once resolved; it stays null, and is looked up again, while an owner fragment has no
     * host or the owner is neither a Fragment nor a FragmentActivity.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Declared before the init block, so it already holds the resumed state when addObserver
     * replays catch-up events; a replayed ON_RESUME then matches and changes nothing.
     */
    private var pageVisible: Boolean = lifecycleOwner.lifecycle.currentState ==
            Lifecycle.State.RESUMED

    /**
     * 当前正在播放的targets
     */
    private val playingTargets = LinkedHashMap<AutoPlayTarget, Pair<Fragment, MediaSourceContext>>()

    /**
     * 重试计数器
     */
    private val retryCounts = LinkedHashMap<AutoPlayTarget, Int>()

    /**
     * 用于延迟播放，第一次尝试播放和重试延迟播放
     * [pendingRunnable] 用于处理延迟播放的队列
     */
    private val pendingTimes = LinkedHashMap<AutoPlayTarget, Long>()
    /**
     * Lazily created on the main looper, so handlePendingAction runs on the main thread alongside
     * the fragment commits.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 待处理任务执行
     */
    private val pendingRunnable = Runnable {
        // One shared instance, so removeCallbacks(pendingRunnable) cancels the single outstanding
        // wake-up before a new one is posted.
        handlePendingAction()
    }

    /**
     * 本次需要处理的targets(复用的临时集合)
     */
    private val pendingTargets = LinkedHashSet<AutoPlayTarget>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * 计算下一个延迟时间
     * @return delay
     */
    private fun nextDelay(): Long {
        // 找到最近执行的任务,第二保存起来，用于cap
        var minTime = pendingTimes.values.first()
        // nextExecTime keeps the minimum that was current just before the final minimum replaced
        // it, so it equals minTime when the first entry is already the smallest. first() throws on
        // an empty map; every caller either checks first or has just inserted.
        var nextExecTime = minTime
        pendingTimes.values.forEach { time ->
            if (time < minTime) {
                nextExecTime = minTime
                minTime = time
            }
        }
        // 限制延迟的增长幅度
        val capDelay = (nextExecTime - minTime).coerceAtMost(16L)
        // Example: deadlines inserted as 100 then 90 give minTime 90 and cap min(10, 16) = 10, so
        // the wake-up lands at 100 and both run in one pass; 90 then 200 gives cap 0 and a wake at
        // 90. Overdue deadlines yield 0.
        return (minTime + capDelay - SystemClock.uptimeMillis()).coerceAtLeast(0)
    }

    /**
     * 创建播放器Fragment
     * @param sourceContext 播放源上下文
     * @return target fragment
     */
    private fun createFragment(sourceContext: MediaSourceContext): Fragment {
        return LiveCardPlayerFragment.newInstance(sourceContext)
    }

    /**
     * 获取用于播放器加载的FragmentManager，获取到后进行缓存
     * @return FragmentManager
     */
    private fun resolveFragmentManager(): FragmentManager? {
        if (fragmentManager == null) {
            // A Fragment owner uses its childFragmentManager so players live inside that fragment;
            // an activity owner uses supportFragmentManager.
            fragmentManager = when (lifecycleOwner) {
                is Fragment -> {
                    // 未附加到宿主时无法获取childFragmentManager
                    if (lifecycleOwner.host != null) lifecycleOwner.childFragmentManager else null
                }

                is FragmentActivity -> {
                    lifecycleOwner.supportFragmentManager
                }

                else -> {
                    null
                }
            }
        }
        return fragmentManager
    }


    /**
     * 处理集合中等待事项，包括首次延迟播放和重试播放
     * 只执行已到达执行时间的任务
     */
    private fun handlePendingAction() {
        // While the page is hidden, due work is not started; every queued deadline and retry count
        // is dropped instead.
        if (pageVisible) {
            // The 16 ms slack lets deadlines within about one frame of now run in this pass
            // instead of forcing another post.
            val curtTime = SystemClock.uptimeMillis() + 16
            // Due targets are copied first because startPlay removes entries from pendingTimes and
            // scheduleRetry may add them back, which must not happen while that map is iterated.
            pendingTargets.clear()
            pendingTimes.forEach { (target, pendingTime) ->
                if (curtTime >= pendingTime) {
                    pendingTargets.add(target)
                }
            }
            // Each target passes its stored count, so a retry that fails again continues from it.
            pendingTargets.forEach { target ->
                startPlay(target, retryCounts[target] ?: 0)
            }
            // startPlay cancelled the wake-up when it removed a pending entry, so deadlines still
            // queued, including fresh retries, need a new post.
            if (pendingTimes.isNotEmpty()) {
                handler.removeCallbacks(pendingRunnable)
                handler.postDelayed(pendingRunnable, nextDelay())
            }
            AutoPlayManager.log {
                "${settings.ownerToken} >>> pending items handled size=" +
                        "${pendingTargets.size},remain size=" +
                        "${pendingTimes.size}"
            }
        } else {
            retryCounts.clear()
            pendingTimes.clear()
        }
    }

    /**
     * 预测是否需要重试
     * @param target 播放目标
     * @param container 播放器容器(视图外层容器)
     * @param retryCount 当前的重试次数
     * @param attached 是否已经添加到窗口
     */
    private fun scheduleRetry(
        target: AutoPlayTarget,
        container: ViewGroup,
        retryCount: Int,
        attached: Boolean
    ) {
        // After a failed commit on an attached container, whatever fragment still occupies the
        // container id is removed first, and one attempt beyond settings.retryCount is granted.
        val maxRetry = if (attached) {
            // 添加事务失败，可能是存在旧的Fragment实例，尝试移除
            resolveFragmentManager()?.findFragmentById(container.id)?.also {
                removeFailureFragment(target, it)
            }
            settings.retryCount + 1
        } else {
            settings.retryCount
        }
        // Example: settings.retryCount = 2 with attached = true gives maxRetry 3, so attempts with
        // retryCount 0, 1 and 2 requeue and the one at 3 ends. Nothing is queued when no
        // FragmentManager resolves.
        if (retryCount < maxRetry && resolveFragmentManager() != null) {
            // 更新新的重试计数
            retryCounts[target] = retryCount + 1
            // Each retry waits settings.retryDelay from now, and the shared wake-up is re-aimed at
            // the nearest deadline across all targets.
            pendingTimes[target] = SystemClock.uptimeMillis() + settings.retryDelay
            val delay = nextDelay()
            handler.removeCallbacks(pendingRunnable)
            handler.postDelayed(pendingRunnable, delay)
            AutoPlayManager.log {
                "${settings.ownerToken} >>> retry pending " +
                        "${target::class.java.simpleName}#${container.id},token=${target.playerSourceContext?.token}," +
                        "attached=$attached," +
                        "retry count=$retryCount," +
                        "delay=$delay"
            }
        } else {
            // 任务播放失败，不会进行新的重试
            AutoPlayManager.log {
                "${settings.ownerToken} >>> retry end " +
                        "${target::class.java.simpleName}#${container.id},token=${target.playerSourceContext?.token}," +
                        "attached=$attached," +
                        "retry count=$retryCount"
            }
        }
    }


    /**
     * 移除异常的播放实例
     * @param fragment 异常的实例
     */
    private fun removeFailureFragment(target: AutoPlayTarget, fragment: Fragment) {
        // The target leaves playingTargets only when the removal commit reports success; a failed
        // removal keeps its entry.
        if (commitTransaction(resolveFragmentManager(), add = false) { transaction ->
                transaction.remove(fragment)
            }) {
            playingTargets.remove(target)
            AutoPlayManager.log {
                "${settings.ownerToken} >>> remove failure " +
                        "fragment#=${fragment.id},token=${target.playingToken}"
            }
        }
    }

    /**
     * 切换播放器的条件
     * @return 是否需要切换播放器
     */
    private fun shouldSwitchPlayer(target: AutoPlayTarget): Boolean {
        // A start is wanted when the target is visible enough and is either flagged as not playing
        // or not tracked here.
        return if (target.viewVisibleFraction >= settings.startThreshold &&
            (!target.isPlaying || !playingTargets.containsKey(target))
        ) {
            // 可见性达标，并且当前播放器为丢失或未初始化
            true
        } else {
            // 原播放token与新的token不一致
            val sourceContext = playingTargets[target]?.second
            val newSourceContext = target.playerSourceContext
            // Otherwise a switch is wanted only when a tracked source and a current source both
            // exist and their tokens differ, even if visibility is below startThreshold.
            if (sourceContext == null || newSourceContext == null){
                false
            }else{
            sourceContext.token !=  newSourceContext.token
            }
        }
    }

    /**
     * 该异常是否可以恢复
     * @param error 错误
     * @return 是否可以恢复
     */
    private fun isRecoverableCommitError(add: Boolean, error: Exception): Boolean {
        // Only an add that fails with the state-saved message counts as unrecoverable; every other
        // error, including any failed removal, gets the asynchronous second attempt in
        // commitTransaction.
        return !(add && error.message?.contains("Can not perform this action after onSaveInstanceState") == true)
    }

    /**
     * 启动播放器，播放器Fragment必须要添加成功，才视为加载成功。
     * 如果Fragment加载失败，会调用retry方法
     * @param target
     * @param retryCount 当前的重试计数
     */
    private fun startPlay(target: AutoPlayTarget, retryCount: Int) {
        // Clearing queued state first means a target that is started, throttled or skipped leaves
        // no stale deadline behind; only scheduleRetry can queue it again.
        retryCounts.remove(target)
        if (pendingTimes.remove(target) != null) {
            handler.removeCallbacks(pendingRunnable)
        }
        //优先获取数据源上下文
        val sourceContext = target.playerSourceContext ?: return
        // Captured before eviction so stopLeastVisibleTarget weighs the other players against this
        // target's visibility.
        val visibleFraction = target.viewVisibleFraction
        // At the cap a strictly less visible player must be evicted first; if none exists, the
        // start is dropped with no retry.
        if (pageVisible && shouldSwitchPlayer(target)) {
            // 1.页面可见，且播放器状态变化
            if (playingTargets.size >= settings.maxCount && !stopLeastVisibleTarget(visibleFraction)) {
                // 被限流了
                return
            }
            val container = target.playerContainer
            // A detached container gets no commit; it is requeued through scheduleRetry without
            // the extra attempt given to failed commits.
            if (container.isAttachedToWindow) {
                // 2.容器已attach到window
                val fragment = createFragment(sourceContext)
                // replace swaps out any fragment already in the container, which is how a token
                // change on a playing target takes effect.
                val success = commitTransaction(resolveFragmentManager(), add = true) { transaction ->
                    transaction.replace(container.id, fragment)
                }
                // isPlaying and playingToken are updated even when the commit failed.
                target.isPlaying = success
                target.playingToken = sourceContext.token ?: ""
                if (success) {
                    // Overwrites any earlier entry for this target, so the tracked token follows
                    // the last successful start.
                    playingTargets[target] = Pair(fragment, sourceContext)
                    AutoPlayManager.log {
                        "${settings.ownerToken} > PLAY " +
                                "${target::class.java.simpleName}#${container.id}," +
                                "token=${target.playingToken}," +
                                "visible==$visibleFraction"
                    }
                } else {
                    scheduleRetry(target, container, retryCount, true)
                }
            } else {
                // 3.容器未attach到window，仍然给一次重试机会
                scheduleRetry(target, container, retryCount, false)
            }
        }
    }

    /**
     * 停止最不可见的播放器
     * @param visibleRate 决策可见度
     */
    private fun stopLeastVisibleTarget(visibleRate: Float): Boolean {
        // minVisibleRate starts at the newcomer's visibility, so only players strictly below it
        // qualify and the lowest wins. Example: newcomer 0.6 with players at 0.5 and 0.3 evicts
        // the 0.3 one; players at 0.6 and 0.8 evict nothing.
        var victim: AutoPlayTarget? = null
        var minVisibleRate = visibleRate
        playingTargets.keys.forEach {
            val fraction = it.viewVisibleFraction
            if (fraction < minVisibleRate) {
                victim = it
                minVisibleRate = fraction
            }
        }
        // Removal happens after the loop, so playingTargets is not changed while its keys are
        // iterated.
        victim?.let(::removeTarget)
        return victim != null
    }

    /**
     * 封装对FragmentTransaction的提交操作
     * 1.空实例，不执行任何操作，视为失败
     * 2.正常同步提交
     * 3.同步提交抛出IllegalStateException时，可恢复的异常进行异步提交，不可恢复的异常视为成功
     * @param fm FragmentManager
     * @param add 是否为添加操作
     * @param block 对外暴露的transaction
     * @return 执行结果
     */
    private fun commitTransaction(
        fm: FragmentManager?,
        add: Boolean,
        block: (FragmentTransaction) -> FragmentTransaction
    ): Boolean {
        // 1. 空实例，不执行任何操作
        fm ?: return false
        // commitNowAllowingStateLoss runs synchronously, so true here means the add or removal has
        // already been applied.
        return try {
            // 2.正常提交
            fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).also { block(it) }
                .commitNowAllowingStateLoss()
            true
        } catch (exception: IllegalStateException) {
            // 3.同步提交失败
            if (isRecoverableCommitError(add, exception)) {
                // 对于可恢复的异常，进行再次尝试
                try {
                    // The second attempt builds a fresh transaction and commits asynchronously, so
                    // true here only means it was scheduled.
                    fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                        .also { block(it) }.commitAllowingStateLoss()
                    true
                } catch (exception: Exception) {
                    // 无法恢复的异常情况
                    false
                }
            } else {
                // 4.不可恢复的异常，视为成功
                true
            }
        } catch (exception: Exception) {
            // Any exception other than IllegalStateException, from building or committing, counts
            // as failure.
            false
        }
    }

    /**
     * 页面可见性变更
     * @param visible 页面可见性
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // Repeated calls with the same value do nothing. Hiding cancels queued starts but keeps
        // current players; showing again does not restore the dropped queue, so targets need a
        // fresh addTarget.
        if (visible != pageVisible) {
            pageVisible = visible
            if (!visible) {
                // 清除所有的等待事件，不移除播放器
                handler.removeCallbacks(pendingRunnable)
                retryCounts.clear()
                pendingTimes.clear()
            }
            AutoPlayManager.log { "${settings.ownerToken} > page visible changed to $visible" }
        }
    }

    /**
     * 移除播放器，并清除相关操作事件
     * @param target 播放目标
     */
    override fun removeTarget(target: AutoPlayTarget) {
        // For a target that is neither queued nor playing, nothing changes.
        retryCounts.remove(target)
        if (pendingTimes.remove(target) != null) {
            AutoPlayManager.log {
                "${settings.ownerToken} > pending removed " +
                        "${target::class.java.simpleName}#${target.playerContainer.id}," +
                        "token=${target.playingToken}," +
                        "visible=${target.viewVisibleFraction}"
            }
            // The wake-up is shared, so it is cancelled only when no other target still waits.
            if (pendingTimes.isEmpty()) {
                handler.removeCallbacks(pendingRunnable)
            }
        }
        // The entry is dropped whether or not the removal below succeeds; the outcome shows only
        // in target.isPlaying.
        val pair = playingTargets.remove(target)
        if (pair != null) {
            val fragment = pair.first
            // 停止播放器，移除Fragment
            if (target.isPlaying || target.playerContainer.childCount != 0) {
                // Either branch ends up using the fragment's own manager when it is non-null and
                // the resolved manager otherwise.
                val success = if (fragment.fragmentManager == resolveFragmentManager()) {
                    commitTransaction(resolveFragmentManager(), false) {
                        it.remove(fragment)
                    }
                } else {
                    commitTransaction(fragment.fragmentManager ?: resolveFragmentManager(), false) {
                        it.remove(fragment)
                    }
                }
                target.isPlaying = !success
                AutoPlayManager.log {
                    "${settings.ownerToken} > STOP " +
                            "${target::class.java.simpleName}#${target.playerContainer.id},"+
                            "token=${target.playingToken},"+
                            "ret=$success,"+
                            "visible=${target.viewVisibleFraction}"
                }
            }
        }
    }

    /**
     * 添加播放目标
     * @param target 播放目标
     */
    override fun addTarget(target: AutoPlayTarget) {
        // Example: stopThreshold 0.7 with visibility 0.2 gives a hidden share of 0.8, which
        // exceeds it, so the target is stopped; visibility 0.4 gives 0.6 and it is kept.
        if (1 - target.viewVisibleFraction > settings.stopThreshold) {
            removeTarget(target)
        } else {
            // A negative delay or missing source does nothing, zero starts at once, and a positive
            // delay replaces any earlier deadline for this target and resets its retry count.
            val delay = if (userActive) settings.delayActive else settings.delayInactive
            val sourceContext = target.playerSourceContext
            if (delay < 0 || sourceContext == null) {
                // 获取的延迟时间不合法(不应该播放)
            } else if (delay > 0) {
                // 1.二次检查，有必要进行延迟处理
                if (pageVisible && shouldSwitchPlayer(target)) {
                    // 2.只执行真正所需要的操作
                    retryCounts[target] = 0
                    pendingTimes[target] = SystemClock.uptimeMillis() + delay
                    val nextDelay = nextDelay()
                    handler.removeCallbacks(pendingRunnable)
                    handler.postDelayed(pendingRunnable, nextDelay)
                    AutoPlayManager.log {
                        "${settings.ownerToken} >>> pending add " +
                                "${target::class.java.simpleName}," +
                                "token=${sourceContext.token}, " +
                                "delay=$nextDelay"
                    }
                }
            } else {
                // startPlay applies the page visibility and switch checks itself.
                startPlay(target, 0)
            }
        }
    }


    /**
     * 用户活跃状态变更
     * @param active 用户是否活跃
     */
    override fun onActiveChanged(active: Boolean) {
        // Only the delay chosen by later addTarget calls depends on this flag.
        if (userActive != active) {
            userActive = active
            AutoPlayManager.log { "${settings.ownerToken} > user active changed to $active" }
        }
    }

    /**
     * 容器的层级变化
     */
    override fun release() {
        AutoPlayManager.log { "${settings.ownerToken} > container hierarchy changed" }
        pendingTargets.clear()
        // Collected into pendingTargets first because removeTarget deletes from playingTargets,
        // which must not change while its keys are iterated.
        pendingTargets.addAll(playingTargets.keys.filter { target ->
            !target.hasAttachedView()
        })
        // 执行播放器移除事务
        pendingTargets.forEach { target ->
            removeTarget(target)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The dispatcher stops observing the lifecycle and unregisters its owner from
        // AutoPlayManager.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 销毁自身，解绑所有事件
            lifecycleOwner.lifecycle.removeObserver(this)
            AutoPlayManager.unregister(lifecycleOwner)
        } else {
            // Only ON_RESUME and ON_PAUSE change visibility; other events keep the current value,
            // so onVisibilityChanged runs only on a real transition.
            val visible = when (event) {
                Lifecycle.Event.ON_RESUME -> true
                Lifecycle.Event.ON_PAUSE -> false
                else -> pageVisible
            }
            if (visible != pageVisible) {
                onVisibilityChanged(visible)
            }
        }
    }
}
