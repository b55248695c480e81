package com.telvilia.mobile.common.clickhook

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.telvilia.mobile.common.R
import com.telvilia.mobile.common.clickhook.callback.NoListenerClickContext
import com.telvilia.mobile.common.clickhook.internal.ClickHookCacheTracker
import com.telvilia.mobile.common.clickhook.internal.ViewIdentityHelper
import com.telvilia.mobile.common.clickhook.internal.WindowCallbackWrapper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 触摸事件分发器
 */
object TouchHookDispatcher {

    private const val TAG = "ClickHook"
    private const val TARGET_NULL_MESSAGE = "target must not be null"

    /**
     * A tap counts as a click only if the finger moves at most this far (straight-line distance in
     * pixels) between down and up and the press lasts at most CLICK_MAX_DURATION_MS.
     */
    private const val CLICK_MAX_DISTANCE_PX = 30  // 点击判定：最大移动距离
    private const val CLICK_MAX_DURATION_MS = 500L  // 点击判定：最大持续时间

    /**
     * Records untouched for longer than the max age are dropped by the periodic sweep; once the
     * size cap is reached, the record with the oldest lastClickTime is evicted before a new one is
     * added.
     */
    private const val CLICK_RECORDS_MAX_AGE_MS = 30_000L  // 去重记录最大年龄
    private const val CLICK_RECORDS_MAX_SIZE = 10  // 去重记录最大数量

    /**
     * Sessions whose down time is more than this far behind the current event time are removed
     * during the throttled sweep in maybeCleanupTouchSessions.
     */
    private const val TOUCH_SESSION_MAX_AGE_MS = 5_000L  // 触摸会话最大年龄
    private const val CLICK_RECORDS_CLEANUP_INTERVAL_MS = 30_000L  // 去重记录清理间隔
    private const val TOUCH_SESSION_CLEANUP_INTERVAL_MS = 10_000L  // 触摸会话清理间隔

    /**
     * Both limits bound the main-thread hit test: it stops after this many views, or once the time
     * budget is spent (checked every 64 views).
     */
    private const val HIT_TEST_MAX_VIEW_COUNT = 5000  // Hit Test 最大 View 数量限制
    private const val HIT_TEST_MAX_TRAVERSE_TIME_MS = 500L  // 单次遍历超时（兜底）

    // lazy 化：首次 post 时才访问主线程 Looper
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Keyed by System.identityHashCode of the Window, or of the popup root view; a new ACTION_DOWN
     * for the same key replaces the previous session.
     */
    private val activeTouchSessions = ConcurrentHashMap<Int, TouchSession>()

    /**
     * Keyed by ViewIdentityHelper.computeViewHash of the hit view; holds the consecutive-tap count
     * used against the manager's threshold.
     */
    private val noListenerClickRecords = ConcurrentHashMap<Int, NoListenerClickRecord>()

    // cleanup 限流器：避免每次事件都遍历整个 map
    @Volatile
    private var lastClickRecordsCleanupTime = 0L

    /**
     * Compared against MotionEvent.eventTime (uptime base), whereas lastClickRecordsCleanupTime
     * uses wall-clock time.
     */
    @Volatile
    private var lastTouchSessionCleanupTime = 0L

    /**
     * Checks only isInitialized, not isEnabled; a failure getting the manager counts as disabled.
     */
    private fun isHookEnabled(): Boolean {
        return runCatching {
            ClickHookManager.getInstance().isInitialized
        }.getOrNull() ?: false
    }

    /**
     * Entry point for window-level touch events; null window or event are ignored, and any
     * exception is swallowed so touch dispatch in the host app is never disrupted.
     */
    @JvmStatic
    fun onWindowDispatchTouchEvent(
        window: Window?,
        event: MotionEvent?,
        windowType: NoListenerClickContext.WindowType
    ) {
        runCatching {
            // The return inside this inline lambda exits the whole function, not just runCatching.
            if (window == null || event == null) return
            onDispatchTouchEventInternal(window, event, windowType)
        }
    }

    // manager 守卫：未初始化或禁用或内存不足时跳过，避免无效处理
    private fun onDispatchTouchEventInternal(
        window: Window,
        event: MotionEvent,
        windowType: NoListenerClickContext.WindowType
    ) {
        // The manager state is checked per event, so turning the hook off stops new sessions at
        // the next ACTION_DOWN.
        val manager = runCatching { ClickHookManager.getInstance() }.getOrNull() ?: return

        if (!manager.isInitialized || !manager.isEnabled) return
        if (manager.isMemoryLow()) return

        // Identity hash, not equals/hashCode, so each Window instance gets its own session slot.
        val windowIdentity = System.identityHashCode(window)

        // ACTION_MOVE and pointer events are ignored; only the last down position matters for the
        // click test.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Group C：触摸流程起点采样
                if (manager.isGroupC) {
                    // Each ACTION_DOWN is paired with onTouchUp on either UP or CANCEL, so the
                    // sampler sees balanced start/end calls.
                    runCatching { ClickHookDispatcher.noiseSampler?.onTouchDown() }
                }
                onActionDown(windowIdentity, event, windowType)
            }
            MotionEvent.ACTION_UP -> {
                if (manager.isGroupC) {
                    runCatching { ClickHookDispatcher.noiseSampler?.onTouchUp() }
                }
                onActionUp(window, windowIdentity, event, manager)
            }
            // A cancelled gesture is never a click, so its session is dropped with no deferred
            // check.
            MotionEvent.ACTION_CANCEL -> {
                if (manager.isGroupC) {
                    runCatching { ClickHookDispatcher.noiseSampler?.onTouchUp() }
                }
                activeTouchSessions.remove(windowIdentity)
            }
        }
    }

    /**
     * Shared by the window and popup paths; the sweep runs before insertion so the new session is
     * never a candidate for removal.
     */
    private fun onActionDown(windowIdentity: Int, event: MotionEvent, windowType: NoListenerClickContext.WindowType) {
        // Event time (uptime milliseconds) is used so isClick can subtract it directly from the
        // ACTION_UP eventTime.
        val currentTimeMillis = event.eventTime
        maybeCleanupTouchSessions(currentTimeMillis)
        activeTouchSessions[windowIdentity] = TouchSession(
            downTime = currentTimeMillis,
            downX = event.x,
            downY = event.y,
            windowType = windowType
        )
    }

    /**
     * Without a prior ACTION_DOWN session nothing happens; a non-click gesture removes the
     * session, while a click keeps it until the deferred check runs.
     */
    private fun onActionUp(
        window: Window,
        windowIdentity: Int,
        event: MotionEvent,
        manager: ClickHookManager
    ) {
        val session = activeTouchSessions[windowIdentity] ?: return

        // Example: down at (100,100), up at (118,124) gives a distance of 30 px, which still
        // passes; the same move after 600 ms fails on duration.
        if (!isClick(session, event)) {
            activeTouchSessions.remove(windowIdentity)
            return
        }

        // The hit test uses raw screen coordinates because isViewContainsPoint compares against
        // getLocationOnScreen positions.
        val rootView = window.decorView
        val screenX = event.rawX
        val screenY = event.rawY

        postNoListenerCheck(rootView, screenX, screenY, session, windowIdentity, manager)
    }

    /**
     * Popup counterpart of onDispatchTouchEvent, driven by PopupWindowTouchListenerWrapper; the
     * caller supplies the root view and its identity instead of a Window.
     */
    internal fun onPopupWindowTouchEvent(
        rootView: View,
        windowIdentity: Int,
        event: MotionEvent,
        windowType: NoListenerClickContext.WindowType
    ) {
        val manager = runCatching { ClickHookManager.getInstance() }.getOrNull() ?: return

        if (!manager.isInitialized || !manager.isEnabled) return
        if (manager.isMemoryLow()) return

        // Same state machine as the window path, differing only in how the ACTION_UP root view is
        // obtained.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (manager.isGroupC) {
                    runCatching { ClickHookDispatcher.noiseSampler?.onTouchDown() }
                }
                onActionDown(windowIdentity, event, windowType)
            }
            MotionEvent.ACTION_UP -> {
                if (manager.isGroupC) {
                    runCatching { ClickHookDispatcher.noiseSampler?.onTouchUp() }
                }
                onActionUpForPopupWindow(rootView, windowIdentity, event, windowType, manager)
            }
            MotionEvent.ACTION_CANCEL -> {
                if (manager.isGroupC) {
                    runCatching { ClickHookDispatcher.noiseSampler?.onTouchUp() }
                }
                activeTouchSessions.remove(windowIdentity)
            }
        }
    }

    /**
     * The popup root view passed in is searched directly instead of window.decorView.
     */
    private fun onActionUpForPopupWindow(
        rootView: View,
        windowIdentity: Int,
        event: MotionEvent,
        windowType: NoListenerClickContext.WindowType,
        manager: ClickHookManager
    ) {
        val session = activeTouchSessions[windowIdentity] ?: return

        if (!isClick(session, event)) {
            activeTouchSessions.remove(windowIdentity)
            return
        }

        val screenX = event.rawX
        val screenY = event.rawY

        postNoListenerCheck(rootView, screenX, screenY, session, windowIdentity, manager)
    }

    /**
     * Distance uses window-relative x/y, which is fine since both points come from the same
     * window; any arithmetic failure is treated as not a click.
     */
    private fun isClick(session: TouchSession, event: MotionEvent): Boolean {
        return runCatching {
            val duration = event.eventTime - session.downTime
            val dx = abs(event.x - session.downX)
            val dy = abs(event.y - session.downY)
            val distance = sqrt((dx * dx + dy * dy).toDouble())

            distance <= CLICK_MAX_DISTANCE_PX && duration <= CLICK_MAX_DURATION_MS
        }.getOrNull() ?: false
    }

    /**
     * The check is posted twice in a row so it runs after messages queued during the current
     * dispatch, such as the View's posted performClick; a listener that reports through
     * markListenerTriggered therefore has set the session flag before the check reads it.
     */
    private fun postNoListenerCheck(
        rootView: View,
        screenX: Float,
        screenY: Float,
        session: TouchSession,
        windowIdentity: Int,
        manager: ClickHookManager
    ) {
        val mainHandlerLocal = mainHandler
        mainHandlerLocal.post {
            runCatching {
                mainHandlerLocal.post {
                    runCatching {
                        // The session is removed before the flag test, so each click session is
                        // consumed exactly once whether or not a listener fired.
                        activeTouchSessions.remove(windowIdentity)

                        if (session.listenerTriggered.get()) {
                            L.b(TAG, "Touch: Listener Trigger，skip Listener check")
                            return@runCatching
                        }

                        handleNoListenerClick(rootView, screenX, screenY, session.windowType, manager)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread some time after ACTION_UP, so the manager state and page blacklist
     * are checked again here.
     */
    private fun handleNoListenerClick(
        rootView: View,
        screenX: Float,
        screenY: Float,
        windowType: NoListenerClickContext.WindowType,
        manager: ClickHookManager
    ) {
        if (!manager.isInitialized || !manager.isEnabled) return
        if (manager.isMemoryLow()) return

        // 页面黑名单检查（获取失败时按 null 处理）
        val activityClass = runCatching {
            manager.pageInfoProvider?.currentActivityClassName
        }.getOrNull()
        val fragmentClass = runCatching {
            manager.pageInfoProvider?.currentFragmentClassName
        }.getOrNull()
        // Either class name may be null if the provider is absent or throws; the blacklist decides
        // how nulls are treated.
        if (manager.isNoListenerBlacklisted(activityClass, fragmentClass)) {
            return
        }

        // Cache 维护点采样
        ClickHookCacheTracker.onNoListenerClickEnter(noListenerClickRecords.size)

        // Throttled sweep so stale records do not count toward the size cap before a possible
        // insertion below.
        maybeCleanupClickRecords()

        // A null result (point outside the root, or an exception in the hit test) ends the check
        // without touching any record.
        val clickableView = findDeepestClickableView(rootView, screenX, screenY)
        if (clickableView == null) {
            ClickHookCacheTracker.onNoListenerClickExit(
                noListenerClickRecords.size,
                recordClicked = false
            )
            return
        }

        // Taps resolving to a WebView are never counted, since its content handles touches without
        // View click listeners.
        if (clickableView is WebView) {
            ClickHookCacheTracker.onNoListenerClickExit(
                noListenerClickRecords.size,
                recordClicked = false
            )
            return
        }

        // If the lookup throws, it is treated as having no listener, so the tap is still counted.
        if (hasOnClickListenersSafely(clickableView)) {
            ClickHookCacheTracker.onNoListenerClickExit(
                noListenerClickRecords.size,
                recordClicked = false
            )
            return
        }

        L.b(TAG, "Touch: check No Listener Click. view=${clickableView.javaClass.simpleName}, clickable=${clickableView.isClickable}, longClickable=${clickableView.isLongClickable}")

        // The key ties consecutive taps on the same view together across separate gestures.
        val viewKey = ViewIdentityHelper.computeViewHash(clickableView)
        // Wall-clock time is used here, matching the age sweep in maybeCleanupClickRecords.
        val currentTime = System.currentTimeMillis()
        val threshold = manager.noListenerClickThreshold
        val debounceWindowMs = manager.noListenerClickIntervalMs

        // Example with threshold 3 and a 1000 ms window: taps at 0, 400 and 900 ms give counts 1,
        // 2, 3; a tap 1200 ms after the previous one resets the count to 1.
        val clickCount = noListenerClickRecords[viewKey]?.let { record ->
            if (currentTime - record.lastClickTime <= debounceWindowMs) {
                record.clickCount++
                record.lastClickTime = currentTime
                record.clickCount
            } else {
                record.clickCount = 1
                record.lastClickTime = currentTime
                1
            }
        } ?: run {
            // With 10 records already present, the record with the oldest lastClickTime is removed
            // before the new view is inserted.
            if (noListenerClickRecords.size >= CLICK_RECORDS_MAX_SIZE) {
                removeOldestClickRecord()
            }
            noListenerClickRecords[viewKey] =
                NoListenerClickRecord(viewKey, clickCount = 1, lastClickTime = currentTime)
            1
        }

        // 阈值分支通知回调并 reportAMP；其余静默。
        var thresholdTriggered = false
        // At the threshold the count is zeroed rather than the record removed, so the next tap
        // within the window starts again at 1 and the record keeps its slot.
        if (clickCount >= threshold) {
            thresholdTriggered = true
            notifyNoListenerClick(clickableView, screenX, screenY, clickCount, windowType, manager)
            noListenerClickRecords[viewKey]?.let { it.clickCount = 0 }
        }

        ClickHookCacheTracker.onNoListenerClickExit(
            noListenerClickRecords.size,
            recordClicked = thresholdTriggered
        )
    }

    /**
     * Builds the context snapshot, sends it to the manager's listener, then reports the same
     * event; any failure drops the whole notification silently.
     */
    private fun notifyNoListenerClick(
        view: View,
        screenX: Float,
        screenY: Float,
        clickCount: Int,
        windowType: NoListenerClickContext.WindowType,
        manager: ClickHookManager
    ) {
        runCatching {
            val viewType = view.javaClass.simpleName
            // Null when the view has no id or the id has no resource entry name.
            val viewId = getViewIdNameSafely(view)
            val pageName = manager.pageInfoProvider?.currentActivityClassName
            val fragmentName = manager.pageInfoProvider?.currentFragmentClassName
            // May be null; the report below then stores the string "null" for viewBounds.
            val viewBounds = getViewBoundsSafely(view)

            // hasOnClickListeners is always false because this is only reached after
            // View.hasOnClickListeners returned false.
            val context = NoListenerClickContext(
                viewClassName = viewType,
                viewIdName = viewId,
                activityClassName = pageName,
                fragmentClassName = fragmentName,
                isClickable = view.isClickable,
                isLongClickable = view.isLongClickable,
                hasOnClickListeners = false,
                viewBounds = viewBounds,
                clickX = screenX,
                clickY = screenY,
                consecutiveClickCount = clickCount,
                timestamp = System.currentTimeMillis(),
                windowType = windowType
            )

            L.b(TAG, "Touch: onNoListenerClick, view=${viewType}, id=${viewId}, clickCount=$clickCount, windowType=$windowType")

            // Callbacks run before reporting, so a throwing callback also prevents the reportAMP
            // call because both are in the same runCatching.
            manager.notifyNoListenerClick(context)

            // viewId is sent as an empty string when absent; the clicked view is passed along as
            // the reportAMP argument clickedView.
            manager.reportAMP(
                message = "no_listener_click",
                listenerClassName = viewType,
                activityClassName = pageName,
                fragmentClassName = fragmentName,
                extra = mapOf(
                    "viewBounds" to viewBounds.toString(),
                    "viewId" to (viewId ?: ""),
                    "clickCount" to clickCount.toString()
                ),
                clickedView = view
            )
        }
    }

    /**
     * Iterative depth-first search with an explicit stack of (parent, next child index) pairs,
     * which avoids recursion on deep trees; buffers are reused for every bounds check.
     */
    private fun findDeepestClickableView(rootView: View, x: Float, y: Float): View? {
        return runCatching {
            val locationBuffer = IntArray(2)
            val rectBuffer = Rect()
            val targetX = x.toInt()
            val targetY = y.toInt()
            val stack = ArrayDeque<Pair<View, Int>>()
            val startTime = System.currentTimeMillis()

            // If the root itself does not contain the point, there is no candidate at all.
            if (!isViewContainsPoint(rootView, targetX, targetY, locationBuffer, rectBuffer)) {
                return null
            }

            // The root is the fallback result when no visible child contains the point.
            var bestView: View? = rootView

            if (rootView is ViewGroup && rootView.childCount > 0) {
                // Children are visited from the highest index down, and each child subtree is
                // finished before its next lower sibling is taken.
                stack.addLast(rootView to rootView.childCount - 1)
            }

            var processedCount = 1
            // The root counts as the first processed view, so at most 4999 children are examined.
            while (stack.isNotEmpty() && processedCount < HIT_TEST_MAX_VIEW_COUNT) {
                // The clock is read only when processedCount is a multiple of 64 (64, 128, ...),
                // keeping the timeout check cheap.
                if ((processedCount and 0x3F) == 0 &&
                    System.currentTimeMillis() - startTime > HIT_TEST_MAX_TRAVERSE_TIME_MS
                ) {
                    break
                }
                // The parent is pushed back with the index decremented before the child is
                // handled, so its remaining siblings are visited after the child's subtree.
                val (parent, childIndex) = stack.removeLast()
                // An index of -1 means every child of that parent has been visited; the entry is
                // dropped.
                if (childIndex < 0) continue
                stack.addLast(parent to (childIndex - 1))

                // Null can come from a child list that changed during traversal; such slots are
                // skipped.
                val child = (parent as? ViewGroup)?.getChildAt(childIndex) ?: continue
                // Counts every child fetched, including invisible and missed ones, so the view cap
                // bounds total work.
                processedCount++

                if (child.visibility != View.VISIBLE) continue
                if (!isViewContainsPoint(child, targetX, targetY, locationBuffer, rectBuffer)) continue

                if (child is ViewGroup && child.childCount > 0) {
                    stack.addLast(child to (child.childCount - 1))
                }

                // 记录最深命中视图；listener 判定由 handleNoListenerClick 完成
                bestView = child
            }


            // The result is the last visible view containing the point in this traversal order, or
            // the root if none was found.
            bestView
        }.getOrNull()
    }

    /**
     * Visibility is tested first because invisible or gone views still report bounds.
     */
    private fun isViewContainsPoint(
        view: View,
        x: Int,
        y: Int,
        locationBuffer: IntArray,
        rectBuffer: Rect
    ): Boolean {
        if (view.visibility != View.VISIBLE) return false
        // Uses on-screen position plus measured size; transforms such as scale or rotation are not
        // taken into account.
        view.getLocationOnScreen(locationBuffer)
        val left = locationBuffer[0]
        val top = locationBuffer[1]
        val right = left + view.width
        val bottom = top + view.height
        rectBuffer.set(left, top, right, bottom)
        return rectBuffer.contains(x, y)
    }

    /**
     * Wraps hasOnClickListeners so an exception is treated as no listener.
     */
    private fun hasOnClickListenersSafely(view: View): Boolean {
        return runCatching {
            view.hasOnClickListeners()
        }.getOrNull() ?: false
    }

    /**
     * Screen-space rectangle of the view, or null if the location lookup throws.
     */
    private fun getViewBoundsSafely(view: View): Rect? {
        return runCatching {
            val locationBuffer = IntArray(2)
            view.getLocationOnScreen(locationBuffer)
            val left = locationBuffer[0]
            val top = locationBuffer[1]
            Rect(left, top, left + view.width, top + view.height)
        }.getOrNull()
    }

    private fun getViewIdNameSafely(view: View): String? {
        return runCatching {
            val viewId = view.id
            // getResourceEntryName throws for ids that are not resource entries, such as generated
            // ids, and runCatching turns that into null.
            if (viewId == View.NO_ID || view.resources == null) {
                null
            } else {
                view.resources.getResourceEntryName(viewId)
            }
        }.getOrNull()
    }

    // 反射调用失败时记录日志并经由 AmpReporter 上报
    private fun invokeOriginalMethod(target: Any, methodName: String, paramTypes: Array<Class<*>>, args: Array<Any?>) {
        // Used when an entry point receives a target that is not the expected Android type, so the
        // call reaches the target's own method by name and signature.
        runCatching { ReflectionInvoker.invoke(target, methodName, paramTypes, args) }
            .onFailure { error ->
                L.d(TAG, "Failed to invoke original method: $methodName on ${target.javaClass.name}", error)
                AmpReporter.reportError("ClickHook-invokeOriginalMethod", error)
            }
    }

    /**
     * Sets the flag on every open session across all windows, not just the one being tapped, so
     * any pending deferred check skips its no-listener handling.
     */
    @JvmStatic
    fun markListenerTriggered() {
        runCatching {
            for (session in activeTouchSessions.values) {
                session.listenerTriggered.set(true)
            }
        }
    }

    /**
     * Throttled to one sweep every 30 seconds of wall-clock time; the first call sweeps because
     * the last time starts at 0.
     */
    private fun maybeCleanupClickRecords() {
        runCatching {
            val now = System.currentTimeMillis()
            if (now - lastClickRecordsCleanupTime < CLICK_RECORDS_CLEANUP_INTERVAL_MS) return
            lastClickRecordsCleanupTime = now

            val iterator = noListenerClickRecords.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Example: a record last tapped 31 seconds ago is removed, one tapped 29 seconds
                // ago stays.
                if (now - entry.value.lastClickTime > CLICK_RECORDS_MAX_AGE_MS) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Linear scan for the smallest lastClickTime; the map holds at most 10 entries, so this stays
     * cheap.
     */
    private fun removeOldestClickRecord() {
        runCatching {
            if (noListenerClickRecords.isEmpty()) return@runCatching

            var oldestKey: Int? = null
            var oldestTime = Long.MAX_VALUE

            for ((key, record) in noListenerClickRecords) {
                if (record.lastClickTime < oldestTime) {
                    oldestTime = record.lastClickTime
                    oldestKey = key
                }
            }

            oldestKey?.let {
                noListenerClickRecords.remove(it)
            }
        }
    }

    /**
     * Takes event time from the caller, so the throttle and age checks use the same uptime clock
     * as TouchSession.downTime.
     */
    private fun maybeCleanupTouchSessions(currentTimeMillis: Long) {
        runCatching {
            if (currentTimeMillis - lastTouchSessionCleanupTime < TOUCH_SESSION_CLEANUP_INTERVAL_MS) return
            lastTouchSessionCleanupTime = currentTimeMillis

            val iterator = activeTouchSessions.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Example: at time 20000, a session opened at 14000 is 6000 ms old and is removed;
                // one opened at 16000 stays.
                if (currentTimeMillis - entry.value.downTime > TOUCH_SESSION_MAX_AGE_MS) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Chains a popup root's existing OnTouchListener and also feeds each event into the
     * no-listener tracking; only a weak reference to the root is kept so the popup view can be
     * collected.
     */
    private class PopupWindowTouchListenerWrapper(
        private val originalListener: View.OnTouchListener?,
        private val rootViewRef: WeakReference<View>,
        private val windowIdentity: Int,
        private val windowType: NoListenerClickContext.WindowType
    ) : View.OnTouchListener, WrappedListener<View.OnTouchListener> {

        override fun getOriginalListener(): View.OnTouchListener? = originalListener

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // The original listener runs first, and its return value is returned unchanged, so
            // consumption of the event is not altered by tracking.
            val result = originalListener?.onTouch(v, event) ?: false

            event?.let {
                runCatching {
                    // If the root view has been collected, tracking is skipped and only the
                    // original result is returned.
                    val rootView = rootViewRef.get() ?: return result
                    onPopupWindowTouchEvent(rootView, windowIdentity, it, windowType)
                }
            }

            return result
        }

    }

    /**
     * The AtomicBoolean is shared between markListenerTriggered and the deferred check, which may
     * run at different points in the main-thread queue.
     */
    private data class TouchSession(
        val downTime: Long,
        val downX: Float,
        val downY: Float,
        val windowType: NoListenerClickContext.WindowType,
        val listenerTriggered: AtomicBoolean = AtomicBoolean(false)
    )

    /**
     * Mutable fields are updated in place inside handleNoListenerClick.
     */
    private data class NoListenerClickRecord(
        val viewKey: Int,
        var clickCount: Int,
        var lastClickTime: Long
    )

    /**
     * Returns a Result so the caller can tell a reflection failure (failure) apart from a view
     * that simply has no touch listener (success with null).
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun getExistingTouchListener(view: View): Result<View.OnTouchListener?> {
        return runCatching {
            // Reads the platform View's private listener holder; it is null until any listener has
            // been set on the view.
            val listenerInfoField = View::class.java.getDeclaredField("mListenerInfo")
            listenerInfoField.isAccessible = true
            val listenerInfo = listenerInfoField.get(view)
            if (listenerInfo != null) {
                val onTouchField = listenerInfo.javaClass.getDeclaredField("mOnTouchListener")
                onTouchField.isAccessible = true
                val touchListener = onTouchField.get(listenerInfo)
                touchListener as? View.OnTouchListener
            } else {
                null
            }
        }
    }

    // ================================================================================================
    // 组件 Wrap 方法实现
    // ================================================================================================

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setViewOnTouchListener(target: Any?, listener: View.OnTouchListener?) {
        // A null receiver raises NullPointerException, as the plain method call on null would.
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        // Non-View targets are forwarded by reflection to their own
        // setOnTouchListener(View.OnTouchListener).
        if (target !is View) {
            invokeOriginalMethod(target, "setOnTouchListener", arrayOf(View.OnTouchListener::class.java), arrayOf(listener))
            return
        }

        // With the hook not initialized, the listener is set exactly as given.
        if (!isHookEnabled()) {
            target.setOnTouchListener(listener)
            return
        }

        runCatching {
            // 只对增强 PopupWindow 应用包装
            val isPopupWindowEnhanced = target.getTag(R.id.click_hook_popup_touch_listener_tag) == true
            // Only views already tagged by setupPopupWindowTouchListener get wrapped; all others
            // receive the listener unchanged.
            if (!isPopupWindowEnhanced) {
                target.setOnTouchListener(listener)
                return@runCatching
            }

            // The identity of target.rootView must match what setupPopupWindowTouchListener used,
            // so sessions from the old and new wrapper share the same key.
            val rootViewIdentity = System.identityHashCode(target.rootView)

            // A listener that is already a wrapper is set as is, which avoids nesting wrappers.
            val wrapped = if (listener != null && listener !is PopupWindowTouchListenerWrapper) {
                PopupWindowTouchListenerWrapper(
                    listener,
                    WeakReference(target.rootView),
                    rootViewIdentity,
                    NoListenerClickContext.WindowType.POPUP_WINDOW
                )
            } else {
                // When listener is null this yields null, so clearing the listener also removes
                // the tracking wrapper.
                listener as? PopupWindowTouchListenerWrapper
            }

            target.setOnTouchListener(wrapped)
        }
    }

    /**
     * The dialog is shown before wrapping because its Window is then available; the hook state is
     * checked only after showing, so display never depends on it.
     */
    @JvmStatic
    fun showDialog(target: Any?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is Dialog) {
            val dialog = target
            dialog.show()

            if (!isHookEnabled()) return

            wrapDialogWindowCallback(dialog)
        } else {
            invokeOriginalMethod(target, "show", arrayOf(), arrayOf())
        }
    }

    /**
     * Returns whatever show() returned, so callers keep the created dialog; only a Dialog result
     * gets its window wrapped.
     */
    @JvmStatic
    fun showDialogFromBuilder(target: Any?): Any? {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        val result = when (target) {
            is AlertDialog.Builder -> target.show()
            is android.app.AlertDialog.Builder -> target.show()
            else -> {
                // 其他类型降级到反射调用
                runCatching {
                    // For other builder types a reflective show() is tried, and any failure yields
                    // null instead of an exception.
                    target.javaClass.getMethod("show").invoke(target)
                }.getOrNull()
            }
        }

        if (!isHookEnabled()) return result

        if (result is Dialog) {
            wrapDialogWindowCallback(result)
        }

        return result
    }

    /**
     * The three showAsDropDown variants and showAtLocation follow one pattern: show the popup,
     * then, if the hook is initialized, install its touch wrapper; non-PopupWindow targets go
     * through reflection with the matching signature.
     */
    @JvmStatic
    fun showPopupWindowAsDropDown1(target: Any?, anchor: View?) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is PopupWindow) {
            val window = target
            window.showAsDropDown(anchor)

            if (!isHookEnabled()) return

            wrapPopupWindowCallback(window)
        } else {
            invokeOriginalMethod(target, "showAsDropDown", arrayOf(View::class.java), arrayOf(anchor))
        }
    }

    /**
     * Same flow as showPopupWindowAsDropDown1, with offsets.
     */
    @JvmStatic
    fun showPopupWindowAsDropDown2(target: Any?, anchor: View?, xOff: Int, yOff: Int) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is PopupWindow) {
            val window = target
            window.showAsDropDown(anchor, xOff, yOff)

            if (!isHookEnabled()) return

            wrapPopupWindowCallback(window)
        } else {
            invokeOriginalMethod(target, "showAsDropDown", arrayOf(View::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), arrayOf(anchor, xOff, yOff))
        }
    }

    /**
     * Same flow as showPopupWindowAsDropDown1, with offsets and gravity.
     */
    @JvmStatic
    fun showPopupWindowAsDropDown3(target: Any?, anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is PopupWindow) {
            val window = target
            window.showAsDropDown(anchor, xOff, yOff, gravity)

            if (!isHookEnabled()) return

            wrapPopupWindowCallback(window)
        } else {
            invokeOriginalMethod(target, "showAsDropDown", arrayOf(View::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), arrayOf(anchor, xOff, yOff, gravity))
        }
    }

    /**
     * Same flow as the drop-down variants, using showAtLocation with its parent, gravity and
     * position.
     */
    @JvmStatic
    fun showPopupWindowAtLocation(target: Any?, parent: View?, gravity: Int, x: Int, y: Int) {
        if (target == null) throw NullPointerException(TARGET_NULL_MESSAGE)

        if (target is PopupWindow) {
            val window = target
            window.showAtLocation(parent, gravity, x, y)

            if (!isHookEnabled()) return

            wrapPopupWindowCallback(window)
        } else {
            invokeOriginalMethod(target, "showAtLocation", arrayOf(View::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), arrayOf(parent, gravity, x, y))
        }
    }

    /**
     * 为 Dialog 的 Window 包装 Callback
     */
    private fun wrapDialogWindowCallback(dialog: Dialog?) {
        // Dialog windows are handed to WindowCallbackWrapper.wrapIfNeeded with the DIALOG window
        // type.
        runCatching {
            if (dialog == null) return
            val window = dialog.window ?: return
            WindowCallbackWrapper.wrapIfNeeded(window, NoListenerClickContext.WindowType.DIALOG)
        }
    }

    /**
     * 为 PopupWindow 的 ContentView 包装 Callback
     */
    private fun wrapPopupWindowCallback(window: PopupWindow?) {
        runCatching {
            if (window == null) return
            // Without a content view there is nothing to attach to and no wrapper is installed.
            val contentView = window.contentView ?: return

            // 通过 contentView.post 延迟处理
            contentView.post {
                // Runs from the content view's queue after show has returned, so
                // contentView.rootView is read once the popup is displayed.
                runCatching {
                    setupPopupWindowTouchListener(contentView, NoListenerClickContext.WindowType.POPUP_WINDOW)
                }
            }
        }
    }

    /**
     * 为 PopupWindow 设置 OnTouchListener 包装
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPopupWindowTouchListener(contentView: View, windowType: NoListenerClickContext.WindowType) {
        // The listener is installed on the root of the content view's hierarchy, which may be a
        // wrapper view above the content view itself.
        val rootView = contentView.rootView

        // 检查是否已经增强过
        val existingTag = rootView.getTag(R.id.click_hook_popup_touch_listener_tag)
        // The tag marks a root that is already wrapped, so showing the same popup again does not
        // stack wrappers.
        if (existingTag == true) {
            return
        }

        // 获取现有的 touchListener；反射失败时不包装
        val existingTouchListenerResult = getExistingTouchListener(rootView)
        // On reflection failure the root is neither tagged nor wrapped, since an existing listener
        // might otherwise be replaced and lost.
        if (existingTouchListenerResult.isFailure) {
            return
        }
        val existingTouchListener = existingTouchListenerResult.getOrNull()

        // 添加标记
        rootView.setTag(R.id.click_hook_popup_touch_listener_tag, true)

        // This identity is the session key used by onPopupWindowTouchEvent for this popup.
        val rootViewIdentity = System.identityHashCode(rootView)

        // 创建包装器
        val wrapper = PopupWindowTouchListenerWrapper(
            existingTouchListener,
            WeakReference(rootView),
            rootViewIdentity,
            windowType
        )
        // Replaces any existing listener with the wrapper, which calls the original one first.
        rootView.setOnTouchListener(wrapper)
    }

    /**
     * Drops all records and sessions and resets both throttles, so the next event runs a sweep;
     * pending deferred checks then find no session to remove but still run.
     */
    internal fun clearRecords() {
        runCatching {
            noListenerClickRecords.clear()
            activeTouchSessions.clear()
            lastClickRecordsCleanupTime = 0L
            lastTouchSessionCleanupTime = 0L
        }
    }

    /**
     * 全局禁用时调用的清理方法
     * - 清除点击记录
     * - 清除触摸会话
     * - 重置清理时间
     */
    internal fun clearStateForGlobalDisable() {
        // Same reset as clearRecords, with exceptions swallowed a second time.
        runCatching {
            clearAllState()
        }
    }

    private fun clearAllState() {
        runCatching {
            activeTouchSessions.clear()
            noListenerClickRecords.clear()
            lastClickRecordsCleanupTime = 0L
            lastTouchSessionCleanupTime = 0L
        }
    }
}
