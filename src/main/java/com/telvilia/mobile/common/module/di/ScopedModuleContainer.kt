/*
 * Holds one scope's cached module instances and registered factories, both keyed by the string
 * ClassKey builds from a class and an optional qualifier. ScopedModuleProvider reads and fills
 * these maps, and ScopedModuleExporter writes factories into them.
 */
package com.telvilia.mobile.common.module.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

// scoped module container
class ScopedModuleContainer(owner: LifecycleOwner? = null) {

    val instances: HashMap<String, Any?> = HashMap()

    val factories: HashMap<String, ScopedModuleProvider.Factory> = HashMap()

    /**
     * With an owner, both maps are emptied on its ON_DESTROY; with a null owner nothing here ever
     * clears them.
     */
    init {
        owner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clear() {
                instances.clear()
                factories.clear()
            }
        })
    }
}
