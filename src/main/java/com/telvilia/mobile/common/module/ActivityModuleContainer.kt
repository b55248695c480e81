/*
 * Holds module instances and their factories for one lifecycle owner, with both maps keyed by
 * class key, and empties both maps when the owner is destroyed.
 */
package com.telvilia.mobile.common.module

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ActivityModuleContainer(lifecycleOwner: LifecycleOwner) {
    /**
     * Resolved instances, reused by later resolves of the same key.
     */
    val values = HashMap<String, Any>()
    val factoryMap = HashMap<String, ActivityModuleProvider.Factory>()

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clear() {
                values.clear()
                factoryMap.clear()
            }
        })
    }
}
