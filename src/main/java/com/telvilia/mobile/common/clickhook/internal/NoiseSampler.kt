package com.telvilia.mobile.common.clickhook.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.clickhook.ClickHookManager
import com.telvilia.mobile.common.clickhook.callback.ViewState
import com.telvilia.mobile.common.clickhook.config.ClickHookConfig
import com.telvilia.mobile.common.clickhook.provider.ViewTraverser
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 采样期 过渡DOM 过滤
 *
 * NoiseSampler 对比连续两次 View树 快照, 识别 非用户 交互 产生的 新增 节点 并将其 加入黑名单.
 *
 * **限制:**
 * - **时间上限**: 每页 采样 不超过 noiseSamplingMaxRounds 轮
 * - **冷却**: 完成 一次 完整 采样 后 samplingCooldownMs 内 不再 启动
 * - **内存**: 内存 不足 时 跳过 当前页面 采样
 *
 * **检测流程 (对比式):**
 * 1. Activity.onResume → 缓存 decorView 引用
 * 2. 页面 稳定 (或 兜底超时) → 等待 下一次 绘制 → 调度 采样
 * 3. captureSnapshot(decorView): 首次采样 快照 存入 baseline
 * 4. 每次 ViewTreeObserver.OnPreDrawListener 回调 (按 间隔 限流):
 *    a. 单次遍历 生成 新快照 并 收集 新增 节点
 *    b. 新增 节点 写入 黑名单
 *    c. 更新 baseline = 新快照
 *    d. 重复 直到 达到 maxRounds 上限
 *
 * **设计原则:**
 * - 非侵入: 变化 检测仅 读取 View架构, 不修改 View自身
 * - 可控: 轮数 上限 保证 不影响 页面 性能
 */
internal class NoiseSampler(
    private val noiseManager: NoiseManager,
    private val configProvider: () -> ClickHookConfig,
    private val viewTraverser: ViewTraverser,
    private val memoryLowChecker: () -> Boolean = { true },
    private val jvmHeapLowChecker: () -> Boolean = { false },
) {

    /** 当前 页面键 (用于 噪音黑名单 页面隔离) */
    @Volatile
    private var currentPageKey: Int = 0

    /** 当前 decorView 引用 (Activity.onResume 缓存) */
    @Volatile
    private var currentDecorViewRef: WeakReference<View>? = null

    /** 采样期 基准快照 (上一轮 采样 结果) */
    @Volatile
    private var baselineSnapshot: HashMap<Int, ViewState>? = null

    /** 当前轮次 (防止 单页 无限 采样) */
    @Volatile
    private var samplingRound = 0

    // ========== 状态跟踪 ==========

    /** 采样是否 进行中 (防重入) */
    private val isSampling = AtomicBoolean(false)

    /** 触摸 中 (用户 按住 屏幕, 不要 启动 对比 采样) */
    private val isUserInteracting = AtomicBoolean(false)

    /** 当前 按下的 触摸点 数量 — 用于 处理 单指 松开 其余 手指 仍按住 的 多点 触控 场景 */
    private val activePointerCount = AtomicInteger(0)

    // ========== 页面状态 ==========

    /** 当前页面 是否 跳过 采样 (内存 不足 或 已 释放 时 置位) */
    @Volatile
    private var skipSamplingForCurrentPage = false

    /** 页面已 稳定 并 通知 完毕 — 防重 */
    @Volatile
    private var pageStableNotified = false

    /** 上次 达到 轮次 上限 而 完成 采样 的 时间 — 用于 冷却 */
    @Volatile
    private var lastSamplingCompletedTime = 0L

    /** 完成 采样 后 的 冷却 时间 */
    private val samplingCooldownMs = 5000L

    // ========== PreDrawListener 相关 ==========

    /** onPreDraw 回调 — 按照 noiseSamplingIntervalMs 间隔 触发 对比 采样 */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /** 上次 diff时间 — 用于 限流 (避免 每帧 都 diff) */
    private var lastDiffTime = 0L

    // ========== Handler / Runnable 引用 ==========

    private val mainHandler = Handler(Looper.getMainLooper())

    private var pendingSamplingRunnable: Runnable? = null
    private var pageStableTimeoutRunnable: Runnable? = null
    private var firstPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    // ========== 生命周期 → 页面 切换 → 稳定 ==========

    /**
     * Activity.onResume 时调用
     *
     * 缓存 decorView 引用, 启动 页面稳定 兜底超时.
     *
     * @param decorView Activity 的 decorView
     * @param pageKey 当前 页面键
     */
    fun onActivityResumed(decorView: View, pageKey: Int) {
        runCatching {
            // A disabled hook or disabled sampling drops every listener and pending task, not just
            // new work.
            if (!isClickHookEnabled()) { cleanupAll(); return }
            if (!configProvider().noiseSamplingEnabled) { cleanupAll(); return }
            currentDecorViewRef = WeakReference(decorView)
            onPageChanged(pageKey)
            schedulePageStableTimeout()
        }
    }

    /**
     * Activity.onPause 时调用
     *
     * 清理 所有 采样 资源.
     */
    fun onActivityPaused() {
        runCatching { cleanupAll() }
    }

    /**
     * Fragment.onResume 时调用
     *
     * 切換 页面上下文, 启动 页面稳定 兜底超时.
     * 不缓存 decorView (Fragment 不产生 独立 decorView).
     *
     * @param pageKey 当前 页面键
     */
    fun onFragmentResumed(pageKey: Int) {
        runCatching {
            if (!isClickHookEnabled()) { cleanupAll(); return }
            if (!configProvider().noiseSamplingEnabled) { cleanupAll(); return }
            // Fragments reuse the decorView cached by the last Activity resume. Without one,
            // onPageStable returns early.
            onPageChanged(pageKey)
            schedulePageStableTimeout()
        }
    }

    /**
     * 页面 销毁时调用
     */
    fun onPageDestroyed(pageKey: Int) {
        runCatching {
            // 清除 页面级 噪音 黑名单
            if (pageKey != 0) {
                noiseManager.clearPage(pageKey)
            }

            // The blacklist is cleared for any destroyed page, but sampling state is torn down
            // only when that page is the current one.
            if (currentPageKey == pageKey) {
                stopSampling()
                cancelPendingSampling()
                cancelPageStableTimeout()
                cancelFirstPreDraw()
                currentDecorViewRef = null
            }
        }
    }

    /**
     * 页面 切換时 调用 (Activity.onResume / Fragment.onResume)
     *
     * 重置 状态, 取消 之前 页面 的 所有 待执行 任务.
     */
    fun onPageChanged(currentPageKey: Int) {
        runCatching {
            this.currentPageKey = currentPageKey
            stopSampling()
            cancelPendingSampling()
            cancelPageStableTimeout()
            cancelFirstPreDraw()
            updateBaseline(null)
            samplingRound = 0
            pageStableNotified = false
            skipSamplingForCurrentPage = false
            isUserInteracting.set(false)
            activePointerCount.set(0)
            lastDiffTime = 0L
            lastSamplingCompletedTime = 0L
        }
    }

    /**
     * 页面 稳定 时 调用 (或 兜底超时 触发)
     *
     * 注意: 采样 基准快照 不立即 捕获, 而是 先注册 一个 一次性 OnPreDrawListener,
     * 等 下一次 绘制 时 再 调度 采样.
     */
    fun onPageStable() {
        runCatching {
            if (!isClickHookEnabled()) { cleanupAll(); return }
            if (!configProvider().noiseSamplingEnabled) return
            if (skipSamplingForCurrentPage) return
            if (pageStableNotified) return
            // Both the timeout and a real stable signal land here, and only the first proceeds.
            // The flag is reset only by onPageChanged or cleanupAll.
            pageStableNotified = true
            cancelPageStableTimeout()
            // 确保 之前 的 采样 已 停止
            stopSampling()
            cancelPendingSampling()
            cancelFirstPreDraw()
            // If the decorView is gone, the page stays marked as notified, so no sampling starts
            // until the next page change.
            val dv = currentDecorViewRef?.get() ?: return
            // 延迟 启动 采样: 等 下一次 绘制 时 再 调度 采样
            scheduleAfterFirstPreDraw(dv)
        }
    }

    // ========== 触摸感知 → 防抖 ==========

    /**
     * 触摸事件 DOWN 时 调用
     *
     * 使用 计数器 跟踪 活跃手指 数: 每根手指 按下 递增 计数 并 置为 交互状态.
     * 取消 pending采样, 立即 停止 当前 对比 采样.
     */
    fun onTouchDown() {
        runCatching {
            if (!isClickHookEnabled()) { cleanupAll(); return }
            if (!configProvider().noiseSamplingEnabled) { cleanupAll(); return }
            activePointerCount.incrementAndGet()
            isUserInteracting.set(true)
            cancelPendingSampling()
            stopSampling()
        }
    }

    /**
     * 触摸事件 UP/CANCEL 时 调用
     *
     * 递减 活跃手指 数. 只有 当 全部 手指 松开 (计数器 降至 0) 时 才 真正 恢复 空闲,
     * 重新 调度 采样. 避免 多点 触控 中 单指 松开 过早 触发 采样 而 其余 手指 仍 按住.
     */
    fun onTouchUp() {
        runCatching {
            if (!isClickHookEnabled()) { cleanupAll(); return }
            if (!configProvider().noiseSamplingEnabled) { cleanupAll(); return }
            // An UP without a matching DOWN can drive the count below zero. It is clamped back to
            // 0 so the next DOWN starts from one finger.
            val remaining = activePointerCount.decrementAndGet()
            if (remaining <= 0) {
                // 全部 手指 松开: 才 真正 恢复 空闲
                activePointerCount.set(0)
                isUserInteracting.set(false)
                // Sampling is rescheduled only after the last finger lifts. It still waits
                // noiseSamplingDelayMs.
                scheduleSampling()
            }
        }
    }

    // ========== 采样 ==========

    /**
     * 调度 采样.
     *
     * 延迟 noiseSamplingDelayMs 后 启动 对比 采样.
     */
    private fun scheduleSampling() {
        runCatching {
            val config = configProvider()
            if (!config.noiseSamplingEnabled) return
            if (skipSamplingForCurrentPage) return

            // Any earlier pending start is replaced, so at most one delayed start exists.
            cancelPendingSampling()
            val runnable = Runnable {
                runCatching { startSampling() }
            }
            pendingSamplingRunnable = runnable
            mainHandler.postDelayed(runnable, config.noiseSamplingDelayMs.toLong())
        }
    }

    /**
     * 启动 基于 PreDrawListener 的 对比式 采样.
     */
    private fun startSampling() {
        runCatching {
            if (isUserInteracting.get()) return
            if (skipSamplingForCurrentPage) return
            // 冷却 期 内 不 启动
            if (lastSamplingCompletedTime > 0L &&
                System.currentTimeMillis() - lastSamplingCompletedTime < samplingCooldownMs
            ) return
            // Only one sampling session runs at a time. Every early return below must clear
            // isSampling, directly or through stopSampling in handleLowMemoryForCurrentPage.
            if (!isSampling.compareAndSet(false, true)) return

            val decorView = currentDecorViewRef?.get()
            if (decorView == null) { isSampling.set(false); return }

            // This is checked before capturing the baseline, so a low-memory page never builds a
            // full snapshot.
            if (memoryLowChecker()) { handleLowMemoryForCurrentPage(); return }

            // 捕获 初始 基准
            samplingRound = 0
            updateBaseline(captureSnapshot(decorView))
            if (baselineSnapshot == null) {
                isSampling.set(false)
                return
            }

            if (jvmHeapLowChecker()) { handleLowMemoryForCurrentPage(); return }

            // 注册 PreDrawListener — 按间隔 对比 采样
            lastDiffTime = System.currentTimeMillis()
            registerPreDrawListener(decorView)
        }
    }

    /**
     * 停止 对比 采样 (移除 PreDrawListener).
     */
    private fun stopSampling() {
        runCatching {
            // Repeated calls are no-ops, so the listener is removed and the completion time
            // recorded at most once per session.
            if (!isSampling.compareAndSet(true, false)) return
            unregisterPreDrawListener()
            updateBaseline(null)
            // This must run before samplingRound is reset on the next line, or the cooldown would
            // never start.
            if (samplingRound >= configProvider().noiseSamplingMaxRounds) {
                lastSamplingCompletedTime = System.currentTimeMillis()
            }
            samplingRound = 0
        }
    }

    /**
     * 注册 PreDrawListener — 按 noiseSamplingIntervalMs 间隔 触发 对比.
     */
    private fun registerPreDrawListener(decorView: View) {
        runCatching {
            unregisterPreDrawListener()

            val listener = ViewTreeObserver.OnPreDrawListener {
                runCatching { onPreDraw() }
                // Returning true lets the frame draw. The listener only observes.
                true
            }
            preDrawListener = listener

            val observer = decorView.viewTreeObserver
            // Adding a listener to a ViewTreeObserver that is no longer alive throws, so a dead
            // observer is skipped.
            if (observer.isAlive) {
                observer.addOnPreDrawListener(listener)
            }
        }
    }

    /**
     * 移除 对比 采样 的 PreDrawListener.
     */
    private fun unregisterPreDrawListener() {
        runCatching {
            preDrawListener?.let { listener ->
                preDrawListener = null
                currentDecorViewRef?.get()?.let { dv ->
                    val obs = dv.viewTreeObserver
                    if (obs.isAlive) obs.removeOnPreDrawListener(listener)
                }
            }
        }
    }

    /**
     * 取消 待执行 的 采样 任务.
     */
    private fun cancelPendingSampling() {
        runCatching {
            pendingSamplingRunnable?.let { mainHandler.removeCallbacks(it) }
            pendingSamplingRunnable = null
        }
    }

    /**
     * 每帧 对比 采样 — PreDrawListener 回调.
     *
     * 流程:
     * 1. 检查 是否 触摸中 / 跳过 当前页面
     * 2. 根据 noiseSamplingIntervalMs 限流 (避免 每帧 执行)
     * 3. 检查 内存
     * 4. 单次遍历 捕获 新快照 + 新增 节点
     * 5. 新增 节点 写入 黑名单
     * 6. 更新 基准快照
     * 7. 轮次 达上限 → 停止 采样
     */
    private fun onPreDraw() {
        runCatching {
            if (!isSampling.get()) return

            // ① 触摸中 → 停止 采样
            if (isUserInteracting.get()) {
                stopSampling()
                return
            }

            if (skipSamplingForCurrentPage) { stopSampling(); return }

            // ② 限流: 不到 周期 不执行
            val config = configProvider()
            val nowMs = System.currentTimeMillis()
            // lastDiffTime is set when the listener is registered, so the first diff waits a full
            // interval after the baseline is captured.
            if (nowMs - lastDiffTime < config.noiseSamplingIntervalMs) return
            lastDiffTime = nowMs

            // ③ 捕获 基准 + 单次遍历完成 更新和新增识别
            val decorView = currentDecorViewRef?.get() ?: run { stopSampling(); return }
            val baseline = baselineSnapshot ?: run { stopSampling(); return }

            if (memoryLowChecker()) { handleLowMemoryForCurrentPage(); return }

            // 新增 节点 与 其 祖先容器 分别 收集
            val addedHashes = ArrayList<Int>()
            val addedAncestorHashes = ArrayList<Int>()
            val newSnapshot = viewTraverser.diffAndCaptureSnapshotMap(decorView, baseline) { hash, ancHash ->
                addedHashes.add(hash)
                addedAncestorHashes.add(ancHash)
            }

            // An empty traversal result ends the session without touching the blacklist.
            if (newSnapshot.isEmpty()) { stopSampling(); return }

            if (jvmHeapLowChecker()) { handleLowMemoryForCurrentPage(); return }

            // ④ 只 处理 新增 节点 (单次遍历 内联Diff)
            val shouldAdvanceRound = applyBlacklist(
                baseline = baseline,
                newSnapshot = newSnapshot,
                addedHashes = addedHashes,
                addedAncestorHashes = addedAncestorHashes
            )

            // ⑤ 再次 检查 内存
            if (jvmHeapLowChecker()) { handleLowMemoryForCurrentPage(); return }

            // ⑥ 更新 基准 → 下一轮 快照对比
            updateBaseline(newSnapshot)

            // ⑦ 变化 比例 未 超过 loadChangeThreshold 时 才 计为 一轮
            if (shouldAdvanceRound) {
                // Only low-change frames count. While a page keeps loading heavily, sampling
                // continues past noiseSamplingMaxRounds frames.
                samplingRound++

                if (samplingRound >= config.noiseSamplingMaxRounds) {
                    stopSampling()
                    return
                }
            }
        }
    }

    /**
     * 兜底 超时定时器 — 到时间 调用 onPageStable.
     */
    private fun schedulePageStableTimeout() {
        runCatching {
            cancelPageStableTimeout()
            val config = configProvider()
            val runnable = Runnable {
                runCatching { onPageStable() }
            }
            pageStableTimeoutRunnable = runnable
            mainHandler.postDelayed(runnable, config.pageStableTimeoutMs)
        }
    }

    /**
     * 取消 页面稳定 兜底 超时定时器.
     */
    private fun cancelPageStableTimeout() {
        runCatching {
            pageStableTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
            pageStableTimeoutRunnable = null
        }
    }

    /**
     * 取消 一次性 首次 PreDrawListener.
     */
    private fun cancelFirstPreDraw() {
        runCatching {
            firstPreDrawListener?.let { listener ->
                firstPreDrawListener = null
                currentDecorViewRef?.get()?.let { dv ->
                    val obs = dv.viewTreeObserver
                    if (obs.isAlive) obs.removeOnPreDrawListener(listener)
                }
            }
        }
    }

    /**
     * 注册 一次性 OnPreDrawListener. 触发 后移除 自己, 并 启动 进入 采样 流程.
     */
    private fun scheduleAfterFirstPreDraw(decorView: View) {
        runCatching {
            cancelFirstPreDraw()
            val obs = decorView.viewTreeObserver
            if (!obs.isAlive) return

            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    runCatching {
                        // The listener removes itself before scheduling, so only the first frame
                        // after page stable starts the sampling delay.
                        firstPreDrawListener = null
                        val watcher = decorView.viewTreeObserver
                        if (watcher.isAlive) {
                            watcher.removeOnPreDrawListener(this)
                        }
                        scheduleSampling()
                    }
                    return true
                }
            }
            firstPreDrawListener = listener
            obs.addOnPreDrawListener(listener)
        }
    }

    // ========== 核心比对过滤 ==========

    /**
     * 将 新增 节点 及 其 普通 容器 写入 本地 噪音 黑名单.
     *
     * 变化 比例 超过 loadChangeThreshold 时 不写入, 返回 false (不计 轮次).
     */
    private fun applyBlacklist(
        baseline: HashMap<Int, ViewState>,
        newSnapshot: HashMap<Int, ViewState>,
        addedHashes: List<Int>,
        addedAncestorHashes: List<Int>,
    ): Boolean {
        // Any exception also yields true, so a failed write still counts as a round.
        return runCatching {
            val pageKey = currentPageKey
            // With no page key, nothing is written but true is still returned, so the round still
            // advances.
            if (pageKey == 0) return true
            val config = configProvider()
            val normalContainerLimit = config.containerBlacklistThreshold
            val containerAddedCountMap = HashMap<Int, Int>()
            for (state in newSnapshot.values) {
                val containerHash = state.ancestorContainerHash
                // Int.MIN_VALUE marks a view with no ancestor container, so it is left out of the
                // counts.
                if (containerHash != Int.MIN_VALUE) {
                    containerAddedCountMap[containerHash] =
                        (containerAddedCountMap[containerHash] ?: 0) + 1
                }
            }

            val normalContainerHashes = LinkedHashSet<Int>()
            for (containerHash in addedAncestorHashes) {
                if (containerHash == Int.MIN_VALUE) continue
                // Containers are counted across the whole new snapshot, not just the added views.
                // A container holding more than containerBlacklistThreshold views is never treated
                // as normal, so large lists are kept off the blacklist.
                if ((containerAddedCountMap[containerHash] ?: 0) <= normalContainerLimit) {
                    normalContainerHashes.add(containerHash)
                }
            }

            val minViewCount = maxOf(baseline.size, newSnapshot.size, 1)
            // The ratio is the size of A1(addedHashes) plus the number of normal containers,
            // divided by the larger of the two snapshot sizes. The divisor is never below 1, so
            // empty snapshots cannot divide by zero. For example, 12 entries against snapshots of
            // 200 and 240 views gives 12 / 240 = 0.05.
            val normalAddCount = (addedHashes.toSet().size + normalContainerHashes.size).toFloat()
            // Above loadChangeThreshold nothing is blacklisted and false is returned, so this
            // frame does not count as a round.
            if (normalAddCount / minViewCount.toFloat() > config.loadChangeThreshold) return false
            for (index in addedHashes.indices) {
                val containerHash = addedAncestorHashes[index]
                val candidateContainerHash = if (normalContainerHashes.contains(containerHash)) {
                    containerHash
                } else {
                    null
                }
                // addedHashes and addedAncestorHashes are filled in the same callback, so one
                // index refers to the same added view in both lists. The container is attached
                // only when it passed the normal-container test.
                noiseManager.addToBlacklist(pageKey, candidateContainerHash, addedHashes[index])
            }
            for (containerHash in normalContainerHashes) {
                // A normal container is blacklisted as its own container entry.
                noiseManager.addToBlacklist(pageKey, containerHash, containerHash)
            }
            true
        }.getOrDefault(true)
    }

    // ========== Baseline / Snapshot Helpers ==========

    /**
     * 更新 基准快照 (旧基准释放, 新快照 就位, 维护缓存 统计).
     */
    private fun updateBaseline(newBaseline: HashMap<Int, ViewState>?) {
        // A release is reported only when an existing baseline is replaced by a different map or
        // by null.
        if (baselineSnapshot != null && newBaseline !== baselineSnapshot) {
            ClickHookCacheTracker.onNoiseBaselineReleased()
        }
        baselineSnapshot = newBaseline
        if (newBaseline != null) {
            ClickHookCacheTracker.onNoiseBaselineCreated(newBaseline.size)
        }
    }

    /**
     * 捕获 完整快照 — 为空 或 失败 时 返回 null.
     */
    private fun captureSnapshot(view: View): HashMap<Int, ViewState>? {
        return runCatching {
            val snapshot = viewTraverser.captureSnapshotMap(view)
            // An empty snapshot is treated like a failure, so startSampling releases isSampling
            // and gives up.
            if (snapshot.isEmpty()) null else snapshot
        }.getOrNull()
    }

    /** ClickHook 是否 启用 (读取 失败 时 视为 未启用) */
    private fun isClickHookEnabled(): Boolean {
        return runCatching {
            // An exception while reading the flag counts as disabled.
            ClickHookManager.getInstance().isEnabled
        }.getOrDefault(false)
    }

    // ========== 资源清理 ==========

    /** 内存 不足: 跳过 当前页面 采样 并 释放 基准 */
    private fun handleLowMemoryForCurrentPage() {
        runCatching {
            // The skip flag blocks scheduleSampling, startSampling and onPageStable until
            // onPageChanged clears it. Setting pageStableNotified also stops a late timeout from
            // restarting the flow.
            skipSamplingForCurrentPage = true
            stopSampling()
            cancelPendingSampling()
            cancelPageStableTimeout()
            cancelFirstPreDraw()
            updateBaseline(null)
            samplingRound = 0
            pageStableNotified = true
        }
    }

    /** 全量 清理 采样 资源 与 状态 */
    private fun cleanupAll() {
        runCatching {
            stopSampling()
            cancelPendingSampling()
            cancelPageStableTimeout()
            cancelFirstPreDraw()
            currentDecorViewRef = null
            updateBaseline(null)
            samplingRound = 0
            pageStableNotified = false
            skipSamplingForCurrentPage = false
            isUserInteracting.set(false)
            activePointerCount.set(0)
            lastDiffTime = 0L
            lastSamplingCompletedTime = 0L
        }
    }

    // ========== 对外 公共 接口 ==========

    /**
     * 释放 全部 资源, 清空 黑名单, 并 停止 后续 采样.
     */
    fun release() {
        runCatching {
            cleanupAll()
            currentPageKey = 0
            currentDecorViewRef = null
            noiseManager.clear()
            // These flags block stable handling and scheduling only until the next resume calls
            // onPageChanged, which clears them.
            skipSamplingForCurrentPage = true
            pageStableNotified = true
        }
    }

    companion object {

        /**
         * 判断 是否 为 动态容器 类型 (ScrollView / RecyclerView / ViewPager 等).
         */
        fun isDynamicContainer(view: View): Boolean {
            // Views of these types scroll or page their own children, so their child sets change
            // without any new layout on the page.
            return view is ScrollView
                || view is HorizontalScrollView
                || view is AdapterView<*>
                || view is RecyclerView
                || view is NestedScrollView
                || view is ViewPager
                || view is ViewPager2
        }
    }
}
