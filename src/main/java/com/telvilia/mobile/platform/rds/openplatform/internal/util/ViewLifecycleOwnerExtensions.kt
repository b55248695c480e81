/*
 * Finds lifecycle owners for a view and lazily attaches a per-view lifecycle owner and
 * ViewModelStore to it as tags. The context owner is found by unwrapping ContextWrapper chains,
 * and the tree owner comes from the view-tree lookup.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util

import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.telvilia.mobile.platform.rds.openplatform.R

    internal val View.contextLifecycleOwner: LifecycleOwner? get() {
        return when {
            context is LifecycleOwner -> context as LifecycleOwner
            // A wrapper that is not itself an owner has its chain of base contexts searched.
            context is ContextWrapper -> (context as ContextWrapper).unwrapLifecycleOwner()
            else -> null
        }
    }

    internal val View.treeLifecycleOwner: LifecycleOwner? get() = findViewTreeLifecycleOwner()


    /**
     * Checks only base contexts, never the receiver. It returns null at a non-wrapper base or at a
     * base that wraps itself, which stops a loop. Being tailrec, it runs as a loop with no stack
     * growth.
     */
    internal tailrec fun ContextWrapper.unwrapLifecycleOwner(): LifecycleOwner? {
        val base = baseContext
        return when {
            base !is ContextWrapper -> null
            base is LifecycleOwner -> base
            base == base.baseContext -> null
            else -> base.unwrapLifecycleOwner()
        }
    }

    internal fun View.getOrCreateViewLifecycleOwner(): LifecycleOwner {
        // Cached in a tag so each view gets one owner, since each construction adds its own
        // observer and attach listener.
        return (getTag(R.id.rds_view_lifecycle_owner) as? LifecycleOwner) ?: run {
            ViewLifecycleOwner(this).also {
                setTag(R.id.rds_view_lifecycle_owner, it)
            }
        }
    }

    internal fun View.getOrCreateViewModelStore(): ViewModelStore {
        return (getTag(R.id.rds_view_model_store) as? ViewModelStore) ?: run {
            ViewModelStore().also {
                // Creating the store also ensures a lifecycle owner exists, whose observer clears
                // this store when the lifecycle is destroyed.
                getOrCreateViewLifecycleOwner()

                setTag(R.id.rds_view_model_store, it)
            }
        }
    }
