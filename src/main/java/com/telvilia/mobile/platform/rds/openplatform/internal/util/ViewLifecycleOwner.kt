/*
 * Gives a single view its own lifecycle, kept in a LifecycleRegistry that follows the view's
 * window attachment and an enclosing owner's lifecycle. On construction it observes the context's
 * owner, syncs state once and listens for attach and detach. On attach it moves the shared
 * PageLifecycleEventObserver to the view tree's owner when there is one. Both this class and the
 * observer skip destroyed registries and INITIALIZED targets, and they ignore rejected
 * transitions.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util

import android.os.Trace
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import java.lang.ref.WeakReference

/**
 * [LifecycleOwner] of a single [View] that follows the view's attach state
 * and the lifecycle of the owner the view belongs to.
 */
internal class ViewLifecycleOwner(
    private val view: View,
) : LifecycleOwner {
    /**
     * Held strongly here and weakly by the observer, so this owner is what keeps the registry
     * reachable.
     */
    private var registry: LifecycleRegistry = LifecycleRegistry(this)
    private val observer = PageLifecycleEventObserver(
        WeakReference(view),
        WeakReference(registry)
    )


    override fun getLifecycle(): Lifecycle = registry

    init {
        // Adding an observer makes the owner replay events up to its current state, so the
        // registry may already move before syncState runs.
        view.contextLifecycleOwner?.lifecycle?.addObserver(observer)

        syncState()
        view.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    syncState()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Detaching caps the state at CREATED instead of destroying, so a reattached
                    // view can follow its owner again.
                    setState(Lifecycle.Event.ON_STOP.targetState)
                }
            },
        )
    }

    private fun syncState(): Any? =
        try {
            if (isTracingEnabled) {
                Trace.beginSection("ViewLifecycleOwnerExtensions#syncViewLifecycleState")
            }
            when {
                // Not attached to a window: capped at CREATED.
                !ViewCompat.isAttachedToWindow(view) -> setState(Lifecycle.Event.ON_STOP.targetState)

                else -> {
                    // Leaves INITIALIZED even when neither a tree owner nor a context owner is
                    // found.
                    setState(Lifecycle.State.CREATED)
                    val viewLifecycleOwner = view.treeLifecycleOwner?.lifecycle

                    when {
                        // The tree owner takes priority over the context owner. Re-adding the same
                        // observer to a LifecycleRegistry is ignored, so repeated attaches do not
                        // register it twice.
                        viewLifecycleOwner != null -> {
                            // Follow the view tree owner instead of the context owner
                            view.contextLifecycleOwner?.lifecycle?.removeObserver(observer)
                            viewLifecycleOwner.addObserver(observer)
                            setState(viewLifecycleOwner.currentState)
                        }

                        else -> view.contextLifecycleOwner?.lifecycle?.currentState?.let { setState(it) }
                    }
                }
            }
        } finally {
            if (isTracingEnabled) {
                Trace.endSection()
            }
        }

    private fun setState(
        targetState: Lifecycle.State,
    ) {
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        // Same guards as in PageLifecycleEventObserver.applyState, so both paths drive the
        // registry consistently.
        if (targetState == Lifecycle.State.INITIALIZED) return

        if (registry.currentState != targetState) {
            try {
                registry.currentState = targetState
            } catch (e: IllegalStateException) {
                // the registry may reject the transition; it is ignored
            }
        }
    }
}
