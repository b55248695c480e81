/*
 * Notifies every completion callback in the map on an intro event, ignoring the keys and following
 * the map's iteration order.
 */
package com.telvilia.mobile.common.abtest.data

class ABTestActionStoreImpl(
    private val actionMap: Map<*, ABTestActionStore.ABTestCompletedCallback>
) : ABTestActionStore {
    override fun notifyIntroCallback() {
        for (callback in actionMap.values) {
            callback.onABTestCompletedCallback()
        }
    }
}
