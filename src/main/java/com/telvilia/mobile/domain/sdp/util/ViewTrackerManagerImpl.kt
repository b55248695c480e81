/*
 * Keeps one owner view and a set of trackers under each string key, and on each scroll sends every
 * owner's computed visibility state to the trackers sharing its key. The owner's state is computed
 * inside the tracker loop, so a key with an owner but no trackers never updates that owner's last
 * state.
 */
package com.telvilia.mobile.domain.sdp.util

import android.view.View
import java.lang.ref.WeakReference

class ViewTrackerManagerImpl : ViewTrackerManager {
    val owners : MutableMap<String, ViewTrackerOwner> by lazy { createOwnerMap() }
    val trackers: MutableMap<String, MutableSet<ViewTracker>> by lazy { createTrackerMap() }

    private fun createTrackerMap(): MutableMap<String, MutableSet<ViewTracker>> {
        return LinkedHashMap()
    }

    private fun createOwnerMap(): MutableMap<String, ViewTrackerOwner> {
        return LinkedHashMap()
    }

    override fun notifyScroll(top: Int, bottom: Int) {
        owners.forEach { (key, owner) ->
            trackers[key]?.forEach { tracker ->
                tracker.onVisibleState(owner.getViewTrackerState(top, bottom))
            }
        }
    }

    override fun registerViewTracker(key: String, viewTracker: ViewTracker) {
        // Adds to the key's existing set, or starts a new set holding this tracker; because it is
        // a set, registering the same tracker twice keeps one entry.
        trackers[key]?.add(viewTracker) ?: run { trackers[key] = mutableSetOf(viewTracker) }
    }

    override fun registerViewTrackerOwner(key: String, view: WeakReference<View>) {
        owners[key] = ViewTrackerOwnerImpl(view)
    }

    /**
     * Drops every tracker under the key at once, not a single tracker.
     */
    override fun unregisterViewTracker(key: String) {
        trackers.remove(key)
    }

    /**
     * Trackers go too, so a new owner registered later under the same key starts with none.
     */
    override fun unregisterViewTrackerOwner(key: String) {
        owners.remove(key)
        trackers.remove(key)
    }
}
