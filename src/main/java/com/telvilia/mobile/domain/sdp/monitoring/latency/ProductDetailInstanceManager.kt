/*
 * Keeps one latency tracker per integer key in process-wide concurrent maps. getTracker creates a
 * tracker on first lookup, putTracker replaces it, and removeInstance clears a key from both maps.
 */
package com.telvilia.mobile.domain.sdp.monitoring.latency

import com.telvilia.mobile.common.tti.TTILoggerProvider
import java.util.concurrent.ConcurrentHashMap

object ProductDetailInstanceManager {

    private val trackers: MutableMap<Int, ProductDetailLatencyTracker> = ConcurrentHashMap()
    private val canonicalKeys: MutableMap<Int, Int> = ConcurrentHashMap()

    fun getTracker(
        key: Int,
        ttiLoggerProvider: TTILoggerProvider
    ): ProductDetailLatencyTracker {
        return trackers.getOrPut(key) {
            ProductDetailLatencyTrackerInteractorImpl(key, ttiLoggerProvider)
        }
    }

    fun canonicalKey(hash: Int): Int {
        // The default is the hash itself, so the result always equals the input. The entry only
        // marks the hash as seen until removeInstance drops it.
        return canonicalKeys.getOrPut(hash) { hash }
    }

    fun removeInstance(hash: Int) {
        trackers.remove(hash)
        canonicalKeys.remove(hash)
    }

    fun putTracker(key: Int, interactor: ProductDetailLatencyTracker) {
        trackers[key] = interactor
    }
}
