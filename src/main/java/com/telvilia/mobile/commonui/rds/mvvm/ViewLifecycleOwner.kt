/*
 * Gives a View its own lifecycle that follows the lifecycle of a host owner, found first in the
 * view tree and otherwise through the Context. That lifecycle is held at CREATED whenever the view
 * is not attached to a window. Host events, attach and detach callbacks all funnel into
 * applyState, which ignores INITIALIZED and anything once DESTROYED is reached. When the host is
 * destroyed, the view's ViewModelStore is cleared and the observer is removed.
 */
package com.telvilia.mobile.commonui.rds.mvvm

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint

import dagger.hilt.android.EntryPointAccessors

internal class ViewLifecycleOwner(private val view: View) : LifecycleOwner {
    /**
     * Each host event is capped by the attach state. For example, ON_RESUME while detached yields
     * CREATED instead of RESUMED.
     */
    private val observer = LifecycleEventObserver { _, event ->
        applyState(computeTargetState(event))
        if (event.targetState == Lifecycle.State.DESTROYED) {
            release()
        }
    }
    private var registry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        // 초기 Lifecycle 연동
        findLifecycleOwner(view)?.lifecycle?.addObserver(observer)
        // After the observer is registered, this may move it from the Context owner to the
        // view-tree owner once that owner can be found.
        syncLifecycleState()
        // 뷰가 Attach/Detach 될 때 Lifecycle 상태를 동기화하도록 리스너 추가
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                syncLifecycleState()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Detaching lowers the state to CREATED, the target state of ON_STOP, but never
                // destroys. Destruction only comes from the host.
                applyState(Lifecycle.Event.ON_STOP.targetState)
            }
        })
    }

    override fun getLifecycle(): Lifecycle =
        registry

    private fun release() {
        val store = view.getOrCreateViewModelStore()
        store.clear()

        view.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(observer)
    }

    /**
     * Attached 상태가 아니면 ON_STOP 의 target state 이상으로 진행하지 않도록 합니다.
     */
    private fun computeTargetState(event: Lifecycle.Event): Lifecycle.State {
        return if (event.targetState == Lifecycle.State.DESTROYED) {
            Lifecycle.State.DESTROYED
        } else if (!view.isAttachedToWindow) {
            // State if detached
            Lifecycle.Event.ON_STOP.targetState
        } else {
            event.targetState
        }
    }

    private fun syncLifecycleState() {
        if (view.isAttachedToWindow) {
            // Stepping to CREATED first means the registry has already left INITIALIZED before the
            // host's state, possibly DESTROYED, is copied.
            applyState(Lifecycle.State.CREATED)
            // 1. ViewTreeLifecycleOwner 기반 동기화
            view.findViewTreeLifecycleOwner()?.let {
                val lifecycle = it.lifecycle
                // Removing from the Context owner first keeps the observer from being registered
                // on two owners at once, so the view-tree owner alone drives later events.
                findLifecycleOwner(view)?.lifecycle?.removeObserver(observer)
                lifecycle.addObserver(observer)
                applyState(lifecycle.currentState)
            } ?: run {
                // 2. Context 기반 fallback
                findLifecycleOwner(view)?.apply {
                    applyState(this.lifecycle.currentState)
                }
            }
        } else {
            applyState(Lifecycle.Event.ON_STOP.targetState)
        }
    }

    private fun applyState(state: Lifecycle.State) {
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        if (state == Lifecycle.State.INITIALIZED) return
        if (registry.currentState != state) {
            try {
                // LifecycleRegistry can reject a transition with IllegalStateException. Here that
                // is logged to Crashlytics through the Hilt entry point, and the state stays
                // unchanged.
                registry.currentState = state
            } catch (e: IllegalStateException) {
                EntryPointAccessors.fromApplication(
                        view.context,
                        CommonModuleEntryPoint::class.java
                ).crashlytics.logException(e)
            }
        }
    }
}
