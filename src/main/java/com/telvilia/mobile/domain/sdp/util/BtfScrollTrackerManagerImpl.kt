/*
 * Keeps the registered view trackers and passes each scroll state to all of them.
 */
package com.telvilia.mobile.domain.sdp.util

class BtfScrollTrackerManagerImpl : BtfScrollTrackerManager {

    /**
     * A LinkedHashSet notifies in registration order and ignores a second registration of the same
     * tracker.
     */
    val viewTrackers: MutableSet<ViewTracker> by lazy {
        LinkedHashSet<ViewTracker>()
    }

    override fun isEmpty(): Boolean {
        return viewTrackers.isEmpty()
    }

    override fun notifyScroll(state: ViewTrackerState) {
        viewTrackers.forEach {
            it.onVisibleState(state)
        }
    }

    override fun registerViewTracker(viewTracker: ViewTracker) {
        viewTrackers.add(viewTracker)
    }

    override fun unregisterViewTracker(viewTracker: ViewTracker) {
        viewTrackers.remove(viewTracker)
    }

}
