/*
 * Tracks which Activity and which top-level Fragment are currently on screen, using one shared
 * Application.ActivityLifecycleCallbacks and one shared FragmentLifecycleCallbacks that is
 * attached to each FragmentActivity. Resume events replace the weakly held current objects and
 * their class names. When a name changes, dispatcher and touch state are cleared and listeners are
 * told on the main thread. When the manager is enabled and isGroupC is set, resume events compute
 * page keys, cache them per Activity or Fragment for release on destroy, and forward them to the
 * noise sampler. Nothing is tracked until init runs, and release reverses the registration and
 * clears all state.
 */
package com.telvilia.mobile.common.clickhook.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.ClickHookManager
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.clickhook.callback.NoListenerClickContext
import com.telvilia.mobile.common.clickhook.provider.PageInfoProvider
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 페이지 정보 추출기 기본 구현체
 *
 * 페이지 레벨 Fragment 만 추적한다.
 */
internal class DefaultPageInfoProvider : PageInfoProvider {

    /**
     * Weak references keep this tracker from holding screens in memory, and the fields are
     * volatile because the getters may be called from any thread.
     */
    @Volatile private var currentActivityRef: WeakReference<Activity>? = null
    @Volatile private var currentFragmentRef: WeakReference<Fragment>? = null

    /**
     * Names are kept apart from the references, so getPageName still answers after the referenced
     * object has been collected, until a destroy or release clears them.
     */
    @Volatile private var _currentActivityClassName: String? = null
    @Volatile private var _currentFragmentClassName: String? = null

    /**
     * Lets notifications raised off the main thread be posted to the main thread; release removes
     * any posts still pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A copy-on-write list lets the notify loops iterate while other threads add or remove
     * listeners, without ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<PageInfoProvider.OnPageChangeListener>()

    /** Fragment pageKey 캐시 */
    private val fragmentPageKeyCache = WeakHashMap<Fragment, Int?>()
    /** Activity pageKey 캐시 */
    private val activityPageKeyCache = WeakHashMap<Activity, Int?>()

    /**
     * Volatile so the unsynchronized first check in init sees a flag written by another thread.
     */
    @Volatile private var isInitialized = false

    companion object {
        private const val MAX_CLASS_NAME_LENGTH = 500
    }

    /**
     * childFragment 제외 (판별 실패 시 페이지 레벨로 간주)
     */
    private fun isPageLevelFragment(fragment: Fragment): Boolean {
        return try {
            fragment.parentFragment == null
        } catch (e: Throwable) {
            true
        }
    }

    /** 메모리 부족 시 페이지 변경 알림 중단 */
    private fun notifyActivityChanged(oldName: String?, newName: String?) {
        // The heap check returns before the clears too, so under low memory the dispatcher state
        // and touch records also survive the page change. The clears run even when no listener is
        // registered.
        if (ClickHookManager.getInstance().isJvmHeapLow()) return
        ClickHookDispatcher.clearStateOnPageChange()
        TouchHookDispatcher.clearRecords()
        if (listeners.isEmpty()) return
        // Calls directly when already on the main thread and otherwise posts, so listeners always
        // run on the main thread with the names captured at call time.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyActivityChangedInternal(oldName, newName)
        } else {
            mainHandler.post { notifyActivityChangedInternal(oldName, newName) }
        }
    }

    private fun notifyActivityChangedInternal(oldName: String?, newName: String?) {
        for (listener in listeners) {
            // A throwing listener is swallowed, so the remaining listeners are still called.
            try { listener.onActivityChanged(oldName, newName) } catch (e: Throwable) { }
        }
    }

    /**
     * Same flow as notifyActivityChanged, but listeners receive onFragmentChanged.
     */
    private fun notifyFragmentChanged(oldName: String?, newName: String?) {
        if (ClickHookManager.getInstance().isJvmHeapLow()) return
        ClickHookDispatcher.clearStateOnPageChange()
        TouchHookDispatcher.clearRecords()
        if (listeners.isEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyFragmentChangedInternal(oldName, newName)
        } else {
            mainHandler.post { notifyFragmentChangedInternal(oldName, newName) }
        }
    }

    private fun notifyFragmentChangedInternal(oldName: String?, newName: String?) {
        for (listener in listeners) {
            try { listener.onFragmentChanged(oldName, newName) } catch (e: Throwable) { }
        }
    }

    /**
     * 노이즈 샘플러에 Activity 전환 신호 전달 (이벤트 기반 페이지 전환).
     */
    private fun notifyNoiseSamplerActivityResumed(activity: Activity, name: String) {
        try {
            val instance = ClickHookManager.getInstance()
            // Returns silently unless tracking is enabled and isGroupC is set; a missing window or
            // decor view also skips the signal.
            if (!instance.isEnabled || !instance.isGroupC) return
            val window = activity.window ?: return
            val decorView = window.decorView ?: return
            // The key comes from the Activity class name alone, with no Fragment part.
            val pageKey = ClickHookDispatcher.computeActivityOnlyPageKey(name)
            ClickHookDispatcher.noiseSampler?.onActivityResumed(decorView, pageKey)
        } catch (e: Throwable) {
        }
    }

    /**
     * 매 onActivityCreated 마다 새 콜백 인스턴스를 생성하지 않고,
     * 단일 콜백 인스턴스를 재사용한다.
     */
    private fun registerFragmentCallbacks(activity: Activity) {
        try {
            if (activity !is FragmentActivity) return
            val fm = activity.supportFragmentManager
            // Registered as recursive, so callbacks also fire for nested child fragments, which is
            // why each callback filters with isPageLevelFragment. Activities that are not
            // FragmentActivity get no fragment tracking.
            try { fm.registerFragmentLifecycleCallbacks(fragmentCallbacks, true) } catch (e: Throwable) { }
        } catch (e: Throwable) { }
    }

    private fun unregisterFragmentCallbacks(activity: Activity) {
        try {
            if (activity !is FragmentActivity) return
            val fm = activity.supportFragmentManager
            // Called from onActivityDestroyed and release, to detach the shared callbacks from
            // that activity's manager.
            try { fm.unregisterFragmentLifecycleCallbacks(fragmentCallbacks) } catch (e: Throwable) { }
        } catch (e: Throwable) { }
    }

    /**
     * FragmentLifecycleCallbacks 단일 인스턴스 재사용 (싱글톤)
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            try {
                val instance = ClickHookManager.getInstance()
                if (!instance.isEnabled) return
                /** 페이지 레벨 Fragment 만 추적 */
                if (!isPageLevelFragment(f)) return
                /** Fragment 실제 attach 확인 */
                if (!f.isAdded || f.isDetached) return

                val newName = f.javaClass.name
                val oldName = _currentFragmentClassName

                // The reference is replaced even when the class name is unchanged, so a new
                // instance of the same class becomes current without a notification. Example:
                // ListFragment then DetailFragment notifies (ListFragment, DetailFragment), while
                // resuming another ListFragment instance after a ListFragment notifies nothing.
                currentFragmentRef = WeakReference(f)
                _currentFragmentClassName = newName

                if (oldName != newName) {
                    notifyFragmentChanged(oldName, newName)
                }

                /** Fragment resume pageKey compute */
                if (instance.isGroupC) {
                    // Uses whichever Activity name is current at this moment, which may be null.
                    val activityName = _currentActivityClassName
                    val pageKey = ClickHookDispatcher.computeFullPageKey(activityName, newName)
                    // Cached so onFragmentDestroyed can hand the same key back to the sampler.
                    fragmentPageKeyCache[f] = pageKey
                    try {
                        ClickHookDispatcher.noiseSampler?.onFragmentResumed(pageKey)
                    } catch (e: Throwable) { }
                }
            } catch (e: Throwable) { }
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            try {
                if (!ClickHookManager.getInstance().isEnabled) return
                if (!isPageLevelFragment(f)) return

                // Identity check: only the exact current instance is cleared, not another instance
                // of the same class. The change to null means the next resume reports null as the
                // old name, for example (A, null) on pause, then (null, B) on B's resume.
                if (currentFragmentRef?.get() === f) {
                    val oldName = _currentFragmentClassName
                    currentFragmentRef = null
                    _currentFragmentClassName = null
                    notifyFragmentChanged(oldName, null)
                }
            } catch (e: Throwable) { }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            try {
                val instance = ClickHookManager.getInstance()
                if (!instance.isEnabled) return
                if (!isPageLevelFragment(f)) return
                /** Fragment 파괴 시 캐시된 pageKey 해제 */
                if (instance.isGroupC) {
                    // The key is removed whether or not this fragment is current; a key of 0 is
                    // not forwarded.
                    val cachedKey = fragmentPageKeyCache.remove(f)
                    if (cachedKey != null && cachedKey != 0) {
                        try {
                            ClickHookDispatcher.noiseSampler?.onPageDestroyed(cachedKey)
                        } catch (e: Throwable) { }
                    }
                }
                // Unlike onFragmentPaused, clearing here sends no change notification.
                if (currentFragmentRef?.get() === f) {
                    currentFragmentRef = null
                    _currentFragmentClassName = null
                }
            } catch (e: Throwable) { }
        }
    }

    private fun wrapWindowCallback(activity: Activity) {
        try {
            val window = activity.window ?: return
            // Runs for each created Activity; wrapIfNeeded is relied on to avoid wrapping the same
            // window twice.
            WindowCallbackWrapper.wrapIfNeeded(window, NoListenerClickContext.WindowType.ACTIVITY)
        } catch (e: Throwable) { }
    }

    /**
     * 단일 콜백 인스턴스 재사용
     * - Activity onPause/onResume 을 NoiseSampler 페이지 전환 신호로 전달 (이벤트 기반 전환)
     */
    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
            try {
                if (!ClickHookManager.getInstance().isEnabled) return

                // These run before the finishing check, so even an Activity that finishes during
                // creation gets fragment callbacks and a wrapped window; onActivityDestroyed later
                // unregisters the callbacks.
                registerFragmentCallbacks(activity)
                wrapWindowCallback(activity)

                // A finishing or destroyed Activity never becomes current.
                if (activity.isFinishing || activity.isDestroyed) return

                val newName = activity.javaClass.name
                val oldName = _currentActivityClassName

                currentActivityRef = WeakReference(activity)
                _currentActivityClassName = newName

                if (oldName != newName) {
                    notifyActivityChanged(oldName, newName)
                }
            } catch (e: Throwable) { }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            try {
                val instance = ClickHookManager.getInstance()
                if (!instance.isEnabled) return
                if (activity.isFinishing || activity.isDestroyed) return

                // Repeats the onActivityCreated update so that returning to an earlier Activity
                // makes it current again. Example: A created gives (null, A), B created gives (A,
                // B), B destroyed clears the names, and A resumed gives (null, A).
                val newName = activity.javaClass.name
                val oldName = _currentActivityClassName

                currentActivityRef = WeakReference(activity)
                _currentActivityClassName = newName

                if (oldName != newName) {
                    notifyActivityChanged(oldName, newName)
                }

                /** Activity resume pageKey compute */
                if (instance.isGroupC) {
                    // Cached per Activity so onActivityDestroyed can release it.
                    val pageKey = ClickHookDispatcher.computeActivityOnlyPageKey(newName)
                    activityPageKeyCache[activity] = pageKey
                    notifyNoiseSamplerActivityResumed(activity, newName)
                }
            } catch (e: Throwable) { }
        }

        override fun onActivityPaused(activity: Activity) {
            try {
                val instance = ClickHookManager.getInstance()
                if (!instance.isEnabled) return
                if (!instance.isGroupC) return
                // Pausing leaves the current Activity as it is; it changes only when another
                // Activity resumes or this one is destroyed.
                ClickHookDispatcher.noiseSampler?.onActivityPaused()
            } catch (e: Throwable) { }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            try {
                val instance = ClickHookManager.getInstance()
                if (!instance.isEnabled) return

                // Runs for every destroyed Activity, whether or not it is the current one.
                unregisterFragmentCallbacks(activity)
                /** Activity 파괴 시 캐시된 pageKey 해제 */
                if (instance.isGroupC) {
                    val cachedKey = activityPageKeyCache.remove(activity)
                    // A key of 0 is not passed to the sampler.
                    if (cachedKey != null && cachedKey != 0) {
                        ClickHookDispatcher.noiseSampler?.onPageDestroyed(cachedKey)
                    }
                }
                // The Fragment fields are cleared too, because they belonged to the Activity that
                // is going away; no listener is notified.
                if (currentActivityRef?.get() === activity) {
                    currentActivityRef = null
                    _currentActivityClassName = null
                    currentFragmentRef = null
                    _currentFragmentClassName = null
                }
            } catch (e: Throwable) { }
        }
    }

    /* ========== PageInfoProvider 구현 ========== */

    override fun getCurrentActivityClassName(): String? = _currentActivityClassName

    override fun getCurrentFragmentClassName(): String? = _currentFragmentClassName

    /**
     * Unlike getCurrentActivityClassName, this returns null for a finishing or destroyed Activity
     * even while its name is still stored.
     */
    override fun getCurrentActivity(): Activity? {
            return try {
                val activity = currentActivityRef?.get()
                if (activity == null || activity.isFinishing || activity.isDestroyed) null
                else activity
            } catch (e: Throwable) { null }
        }

    /**
     * Returns null for a fragment that is no longer added or is detached, even if its name is
     * still stored.
     */
    override fun getCurrentFragment(): Fragment? {
            return try {
                val fragment = currentFragmentRef?.get()
                if (fragment == null || !fragment.isAdded || fragment.isDetached) null
                else fragment
            } catch (e: Throwable) { null }
        }

    /**
     * Always null in this implementation.
     */
    override fun getPageViewId(): String? = null

    override fun getPageName(): String {
        return try {
            // The fragment name wins when both are set; "Unknown" is returned when neither is set.
            _currentFragmentClassName ?: _currentActivityClassName ?: "Unknown"
        } catch (e: Throwable) { "Unknown" }
    }

    override fun addOnPageChangeListener(listener: PageInfoProvider.OnPageChangeListener) {
        try {
            // The same listener instance is ignored if it is already registered.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        } catch (e: Throwable) { }
    }

    override fun removeOnPageChangeListener(listener: PageInfoProvider.OnPageChangeListener) {
        try {
            listeners.remove(listener)
        } catch (e: Throwable) { }
    }

    /* ========== 초기화 / 해제 ========== */

    fun init(application: Application) {
        // Double-checked locking: the fast path skips the lock once initialized, and the second
        // check inside the lock stops two threads from both registering.
        if (isInitialized) return
        synchronized(this) {
            if (isInitialized) return
            // The flag is set before registration, so if registration throws, later init calls
            // still return early until release resets it.
            isInitialized = true
            try {
                application.registerActivityLifecycleCallbacks(activityCallbacks)
            } catch (e: Throwable) { }
        }
    }

    fun release(application: Application?) {
        synchronized(this) {
            if (!isInitialized) return

            // Only the Activity still held as current has its fragment callbacks removed and its
            // window unwrapped here.
            val activity = currentActivityRef?.get()
            try {
                if (activity != null) unregisterFragmentCallbacks(activity)
            } catch (e: Throwable) { }
            try {
                val window = activity?.window
                if (activity != null && window != null) {
                    WindowCallbackWrapper.unwrapIfNeeded(window)
                }
            } catch (e: Throwable) { }

            // With a null application, the activity callbacks stay registered with the system.
            try { application?.unregisterActivityLifecycleCallbacks(activityCallbacks) } catch (e: Throwable) { }
            // Drops queued listener notifications so none run after release.
            try { mainHandler.removeCallbacksAndMessages(null) } catch (e: Throwable) { }
            listeners.clear()
            fragmentPageKeyCache.clear()
            activityPageKeyCache.clear()
            currentActivityRef = null
            currentFragmentRef = null
            _currentActivityClassName = null
            _currentFragmentClassName = null
            // Resetting the flag allows a later init to register again.
            isInitialized = false
        }
    }
}
