/*
 * Mirrors an outer owner's lifecycle events onto a per-view LifecycleRegistry. It holds both the
 * view and the registry weakly, so this observer alone keeps neither alive. Each event is mapped
 * to a target state, capped when the view is off-window, and applied if the registry accepts it.
 * On destruction, the view's model store is cleared and the observer unregisters itself.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.WeakReference

    internal class PageLifecycleEventObserver(
        private val viewWeakReference: WeakReference<View>,
        private val lifecycleWeakReference: WeakReference<LifecycleRegistry>
    ) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // If the view has been collected, nothing is applied and the observer stays
            // registered.
            val view = viewWeakReference.get() ?: return

            val targetState = computeTargetState(view, event)
            applyState(targetState)

            // Detaching runs after DESTROYED has been applied, so the registry is already
            // destroyed when the store is cleared.
            if (event.targetState == Lifecycle.State.DESTROYED) {
                detachObserver(view)
            }
        }

        private fun computeTargetState(view: View, event: Lifecycle.Event): Lifecycle.State {
            return when {
                event.targetState == Lifecycle.State.DESTROYED ->
                    Lifecycle.State.DESTROYED

                // A view not attached to a window is capped at CREATED, the target state of
                // ON_STOP. For example, ON_RESUME on a detached view yields CREATED, not RESUMED.
                ViewCompat.isAttachedToWindow(view).not() ->
                    Lifecycle.Event.ON_STOP.targetState

                else ->
                    event.targetState
            }
        }

        private fun applyState(targetState: Lifecycle.State) {
            val lifecycle = lifecycleWeakReference.get() ?: return
            // DESTROYED is final here, and INITIALIZED is never set again, so only moves between
            // CREATED and RESUMED or down to DESTROYED reach the registry.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            if (targetState == Lifecycle.State.INITIALIZED) return

            if (lifecycle.currentState != targetState) {
                try {
                    lifecycle.currentState = targetState
                } catch (e: IllegalStateException) {
                    // the registry may reject the transition; it is ignored
                }
            }
        }

        private fun detachObserver(view: View) {
            // Goes through getOrCreateViewModelStore, which first creates and tags a store, and a
            // view lifecycle owner, if none exist yet.
            view.getOrCreateViewModelStore().clear()
            view.treeLifecycleOwner
                ?.lifecycle
                ?.removeObserver(this)
        }
    }
