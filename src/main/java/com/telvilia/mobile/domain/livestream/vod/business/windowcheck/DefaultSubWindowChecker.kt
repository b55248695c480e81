/*
 * Polls whether the activity behind a LifecycleOwner shows an extra window and reports changes to
 * one callback. observe stores the owner, callback and first result, then registers a lifecycle
 * observer whose resume event starts a hide check on the main looper every intervalDelay. A
 * changed result is checked again after confirmDelay by the show check, and only a confirmed
 * change updates lastDisplayed and reaches the callback. Pause removes the posted check and
 * destroy clears all state.
 */
package com.telvilia.mobile.domain.livestream.vod.business.windowcheck

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2

/**
 * 서브윈도우 디스플레이 여부 체크
 */
internal open class DefaultSubWindowChecker(
    private val intervalDelay: Long,
    private val confirmDelay: Long
) : SubWindowChecker {
    private val mainHandler by lazy { createMainHandler() }
    /**
     * Last scheduled task, recorded even when it was not posted so onResume can post it later;
     * cancelPending, clear and each check reset it.
     */
    private var pendingTask: Runnable? = null
    private var lastDisplayed: Boolean? = null
    /**
     * When set, observation ends after the first confirmed change to hidden.
     */
    private var untilHide: Boolean = false
    private var owner: LifecycleOwner? = null
    private var callback: ((Boolean) -> Unit)? = null
    private val showCheckTask = Runnable {
        runShowCheck(this)
    }

    private val hideCheckTask = Runnable {
        runHideCheck(this)
    }

    private val lifecycleObserver = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
        onLifecycleEvent(this, source, event)
    }

    private fun isObserving() = callback != null && owner != null

    private fun observe(owner: LifecycleOwner, callback: (Boolean) -> Unit, untilHide: Boolean) {
        // Same owner while observing: the stored callback and state stay and only untilHide can
        // widen; the new callback passed here is dropped.
        if (isObserving()) {
            if (this.owner == owner) {
                this.untilHide = this.untilHide || untilHide
                return
            }
        }

        this.clear()
        val display = this.hasSubWindowDisplay(owner)

        // Until-hide mode with nothing shown: report false once and never start polling.
        if (untilHide && !display) {
            callback(display)
            return
        }

        this.callback = callback
        this.owner = owner
        this.lastDisplayed = display
        this.untilHide = untilHide
        callback.invoke(display)

        if (this.isObserving()) {
            // Adding an observer replays events up to the owner's current state, so a resumed
            // owner gets ON_RESUME at once and polling starts.
            owner.lifecycle.addObserver(this.lifecycleObserver)
        }
    }

    private fun checkDisplay(isShow: Boolean) {
        pendingTask = null
        if (!isObserving()) return
        val display = this.owner?.let { hasSubWindowDisplay(it) } ?: false

        // A hide check that sees a change schedules a show check; a show check that still sees it
        // reports it. With 1000/500, a window seen at 1000 ms is reported at 1500 ms, then polling
        // resumes.
        if (this.lastDisplayed != display) {
            if (isShow) {
                val callback = this.callback
                this.lastDisplayed = display
                callback?.invoke(display)
                if (untilHide && !display) {
                    this.clear()
                } else {
                    scheduleCheck(this.hideCheckTask, intervalDelay)
                }
            } else {
                scheduleCheck(this.showCheckTask, confirmDelay)
            }
        } else {
            // Unchanged, including a change that reverted before confirmation, so polling
            // continues.
            scheduleCheck(this.hideCheckTask, this.intervalDelay)
        }
    }

    private fun onResume() {
        if (!this.isObserving()) return
        // Reposts a task recorded while not resumed, else normal polling, with the delay matching
        // the task type; cancelPending first removes any copy already posted so it is not queued
        // twice.
        val runnable = this.pendingTask ?: this.hideCheckTask
        val delay = if (runnable === this.hideCheckTask) this.intervalDelay else this.confirmDelay
        this.cancelPending()
        this.scheduleCheck(runnable, delay)
    }

    private fun scheduleCheck(runnable: Runnable, delay: Long): Boolean {
        // Posts only when the owner passes isAtLeast2(RESUMED); otherwise the task waits in
        // pendingTask for onResume.
        val mainThread = this.owner?.isAtLeast2(Lifecycle.State.RESUMED) == true
        this.pendingTask = runnable
        if (mainThread) {
            mainHandler.postDelayed(runnable, delay)
        }
        return mainThread
    }

    private fun cancelPending() {
        this.pendingTask?.also {
            mainHandler.removeCallbacks(it)
        }
        pendingTask = null
    }

    /**
     * 내부 상태비우기, lifecycle 해제
     */
    override fun clear() {
        if (isObserving()) {
            owner?.lifecycle?.removeObserver(lifecycleObserver)
            this.cancelPending()
        }
        this.callback = null
        this.owner = null
        this.lastDisplayed = null
        this.pendingTask = null
    }

    /**
     * 서브 윈도우 디스플레이 여부체크
     */
    override fun hasSubWindowDisplay(owner: LifecycleOwner) =
        if (owner.isAtLeast2(Lifecycle.State.INITIALIZED)) isSubWindowShowing(
            owner,
            SubWindowChecker.findActivity(owner)
        ) else false

    /**
     * 서브윈도우 노출여부 체크
     * activity 의 decor view 와 같은 windowtoken 을 가진 window 가 둘 이상이면 서브윈도우로 판단.
     */
    protected open fun isSubWindowShowing(owner: LifecycleOwner, activity: Activity?): Boolean {

        activity ?: return false
        activity.takeIf { !it.isFinishing && !it.isDestroyed } ?: return false

        val rootView = activity.window.decorView
        val token = rootView.windowToken

        // Reflection into WindowManagerGlobal; when it fails these are null and the count is 0,
        // giving false.
        val windowViews = SubWindowChecker.getWindowManagerList<View>("mViews")
        val windowParams = SubWindowChecker.getWindowManagerList<WindowManager.LayoutParams>("mParams")

        // Treats mViews and mParams as parallel by index; a decor view that is not found gives -1,
        // so rootToken becomes null.
        val windowIndex = windowViews?.indexOfFirst { it == rootView }
        val rootToken =
            if (windowIndex != null) windowParams?.getOrNull(windowIndex)?.token else null

        // Counts windows whose token is null or matches the decor view's windowToken or its params
        // token; the activity window plus a dialog attached to it counts 2, so true.
        return (windowParams?.map { it.token }
            ?.filter { apptoken -> apptoken == null || apptoken == token || apptoken == rootToken }?.size
            ?: 0) > 1
    }

    /**
     * 서브윈도우의 노출이 있으면 callback 전달.
     * 조건을 만족하면 체크 작업을 반복실행
     */
    override fun observerSubWindowDisplay(lifecycle: LifecycleOwner, block: (Boolean) -> Unit) {
        observe(lifecycle, block, false)
    }


    /**
     * 서브윈도우가 한번 이라도 사용되면 최초 1회 사용여부 여부값을 전달하고, 이후 사용이 없는 경우 false 를 전달한다
     */
    override fun observerSubWindowDisplayUntilHide(
        lifecycle: LifecycleOwner,
        block: (Boolean) -> Unit
    ) {
        observe(lifecycle, block, true)
    }

    private companion object {
        private fun createMainHandler(): Handler {
            return Handler(Looper.getMainLooper())
        }

        private fun onLifecycleEvent(
            observer: DefaultSubWindowChecker,
            source: LifecycleOwner,
            e: Lifecycle.Event
        ) {
            when (e) {
                Lifecycle.Event.ON_RESUME -> observer.onResume()
                Lifecycle.Event.ON_PAUSE -> observer.cancelPending()
                Lifecycle.Event.ON_DESTROY -> observer.clear()
                else -> {}
            }
        }

        private fun runHideCheck(observer: DefaultSubWindowChecker) {
            observer.checkDisplay(false)
        }

        private fun runShowCheck(observer: DefaultSubWindowChecker) {
            observer.checkDisplay(true)
        }
    }
}
