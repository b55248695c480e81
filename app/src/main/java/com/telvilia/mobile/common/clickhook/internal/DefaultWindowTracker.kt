/*
 * Counts the views held by the process-wide window manager by swapping its internal view list,
 * through reflection, for a subclass whose mutators report size changes. The first call to
 * addOnWindowChangeListener or getWindowCount runs initAndHook. After that, each change to the
 * list's size goes through onSizeChanged, which stores a clamped count and notifies window-count
 * listeners on the main thread. Single-element adds are also passed to view-added listeners. If
 * reflection fails, no hook is installed and no retry happens.
 */
package com.telvilia.mobile.common.clickhook.internal

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvilia.mobile.common.clickhook.provider.WindowTracker
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal class DefaultWindowTracker : WindowTracker {

    companion object {
        /**
         * Upper bound for the stored count; for example, a list size of 1500 is stored as 1000.
         */
        private const val MAX_WINDOW_COUNT = 1000
    }

    // ── 상태 ────────────────────────────────────────────────────────────────
    @Volatile private var reflectionFailed = false
    /**
     * Set before the reflection attempt so that, together with reflectionFailed, the hook is tried
     * at most once; both flags are volatile so the unlocked fast check in initAndHook sees writes
     * made on other threads.
     */
    @Volatile private var reflectionInitialized = false
    /**
     * Handler on the main looper, used to move listener callbacks onto the main thread when the
     * list changes on another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<WindowTracker.OnWindowChangeListener>()
    private val viewAddedListeners = CopyOnWriteArrayList<OnViewAddedListener>()
    /**
     * Last known list size, kept within 0..MAX_WINDOW_COUNT and read by getWindowCount without
     * locking.
     */
    private val currentWindowCount = AtomicInteger(0)

    // ── Public API ───────────────────────────────────────────────────────────

    fun interface OnViewAddedListener {
        fun onViewAdded(view: View)
    }

    override fun addOnWindowChangeListener(listener: WindowTracker.OnWindowChangeListener) {
        try {
            // Registering a listener is what installs the hook; exceptions are swallowed, so this
            // never throws to the caller.
            initAndHook()
            if (!listeners.contains(listener)) listeners.add(listener)
        } catch (_: Throwable) {}
    }

    override fun removeOnWindowChangeListener(listener: WindowTracker.OnWindowChangeListener) {
        try {
            listeners.remove(listener)
        } catch (_: Throwable) {}
    }

    /**
     * Unlike addOnWindowChangeListener, this does not install the hook, so callbacks start only
     * after initAndHook has run through another path.
     */
    fun addOnViewAddedListener(listener: OnViewAddedListener) {
        if (!viewAddedListeners.contains(listener)) viewAddedListeners.add(listener)
    }

    override fun getWindowCount(): Int {
        try {
            // If the hook never installs, the value left in currentWindowCount is returned, which
            // is 0 when reflection failed before the list was read.
            initAndHook()
        } catch (_: Throwable) {}
        return currentWindowCount.get()
    }

    // ── 내부 구현 ────────────────────────────────────────────────────────────

    private fun notifyListenersInternal(oldCount: Int, newCount: Int) {
        // Each listener runs in its own try block, so one that throws does not stop the others.
        for (l in listeners) {
            try { l.onWindowCountChanged(oldCount, newCount) } catch (_: Throwable) {}
        }
    }

    private fun notifyViewAdded(view: View) {
        for (l in viewAddedListeners) {
            try { l.onViewAdded(view) } catch (_: Throwable) {}
        }
    }

    private fun notifyWindowCountChanged(oldCount: Int, newCount: Int) {
        if (listeners.isEmpty()) return
        // Delivers at once when already on the main thread; otherwise the call is posted, so
        // listeners always run on the main thread, possibly after later changes have already been
        // stored.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListenersInternal(oldCount, newCount)
        } else {
            mainHandler.post { notifyListenersInternal(oldCount, newCount) }
        }
    }

    /**
     * Called by every HookedViewList mutator with the sizes from before and after the change.
     * Equal sizes, as when removing a view that is not in the list, cause no update and no
     * notification. Listeners receive the raw sizes, while the stored count is clamped.
     */
    private fun onSizeChanged(source: String, before: Int, after: Int) {
        try {
            if (before == after) return
            val clamped = after.coerceIn(0, MAX_WINDOW_COUNT)
            currentWindowCount.set(clamped)
            notifyWindowCountChanged(before, after)
        } catch (_: Throwable) {}
    }

    /**
     * WindowManagerGlobal.mViews (ArrayList<View>)를 HookedViewList로 교체.
     * 예외 발생 시 reflectionFailed=true로 재시도 없음.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    internal fun initAndHook() {
        // Double-checked locking: the volatile flags are read once without the lock and again
        // inside it, so concurrent first callers install the hook only once.
        if (reflectionInitialized || reflectionFailed) return
        synchronized(this) {
            if (reflectionInitialized || reflectionFailed) return
            reflectionInitialized = true
            try {
                val wmgClass = Class.forName("android.view.WindowManagerGlobal")
                val getInstance = wmgClass.getDeclaredMethod("getInstance")
                    .apply { isAccessible = true }
                // getInstance is static, hence the null receiver.
                val wmgInstance = getInstance.invoke(null)

                val mViewsField = wmgClass.getDeclaredField("mViews")
                    .apply { isAccessible = true }
                val rawViews = mViewsField.get(wmgInstance)
                // If mViews is not an ArrayList, the attempt is marked failed and the hook is
                // abandoned.
                @Suppress("UNCHECKED_CAST")
                val original = rawViews as? ArrayList<View>
                    ?: run { reflectionFailed = true; return }

                // Seeds the count with the current size, so getWindowCount is correct before the
                // first change.
                currentWindowCount.set(original.size.coerceIn(0, MAX_WINDOW_COUNT))
                // ArrayList's copy constructor gives the replacement list the same views as the
                // original.
                val hooked = HookedViewList(original, this)

                val mLock = try {
                    wmgClass.getDeclaredField("mLock")
                        .apply { isAccessible = true }
                        .get(wmgInstance)
                } catch (_: Throwable) { null }

                // When mLock can be read, the field swap happens under that object's monitor, so
                // it is synchronized with code that locks the same object.
                if (mLock != null) {
                    synchronized(mLock) { mViewsField.set(wmgInstance, hooked) }
                } else {
                    mViewsField.set(wmgInstance, hooked)
                }
            } catch (_: Throwable) {
                // Because reflectionInitialized is already true, any later call returns at the
                // fast check.
                reflectionFailed = true
                return
            }
        }
    }

    // ── HookedViewList ───────────────────────────────────────────────────────

    private class HookedViewList(
        original: ArrayList<View>,
        private val tracker: DefaultWindowTracker
    ) : ArrayList<View>(original) {

        /**
         * Each override reads the size, delegates to super, then reports the before and after
         * sizes; the tracker call is wrapped so a tracking error never changes the result the
         * window manager sees.
         */
        override fun add(element: View): Boolean {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.add(element)
            try {
                tracker.onSizeChanged("add", before, size)
                // Only this single-element add reaches view-added listeners; add(index) and both
                // addAll forms report only the size change.
                tracker.notifyViewAdded(element)
            } catch (_: Throwable) {}
            return result
        }

        override fun remove(element: View): Boolean {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.remove(element)
            try { tracker.onSizeChanged("remove", before, size) } catch (_: Throwable) {}
            return result
        }

        override fun clear() {
            val before = try { size } catch (_: Throwable) { 0 }
            super.clear()
            try { tracker.onSizeChanged("clear", before, size) } catch (_: Throwable) {}
        }

        override fun addAll(elements: Collection<View>): Boolean {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.addAll(elements)
            try { tracker.onSizeChanged("addAll", before, size) } catch (_: Throwable) {}
            return result
        }

        override fun addAll(index: Int, elements: Collection<View>): Boolean {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.addAll(index, elements)
            try { tracker.onSizeChanged("addAll(index)", before, size) } catch (_: Throwable) {}
            return result
        }

        override fun removeAt(index: Int): View {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.removeAt(index)
            try { tracker.onSizeChanged("removeAt", before, size) } catch (_: Throwable) {}
            return result
        }

        override fun add(index: Int, element: View) {
            val before = try { size } catch (_: Throwable) { 0 }
            super.add(index, element)
            try { tracker.onSizeChanged("add(index)", before, size) } catch (_: Throwable) {}
        }

        override fun removeAll(elements: Collection<View>): Boolean {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.removeAll(elements)
            try { tracker.onSizeChanged("removeAll", before, size) } catch (_: Throwable) {}
            return result
        }

        /**
         * When no element is removed, the size is unchanged, and onSizeChanged ignores the call.
         */
        override fun retainAll(elements: Collection<View>): Boolean {
            val before = try { size } catch (_: Throwable) { 0 }
            val result = super.retainAll(elements)
            try { tracker.onSizeChanged("retainAll", before, size) } catch (_: Throwable) {}
            return result
        }
    }
}
