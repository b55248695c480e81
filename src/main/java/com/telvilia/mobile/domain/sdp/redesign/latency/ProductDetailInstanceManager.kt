package com.telvilia.mobile.domain.sdp.redesign.latency

import java.util.concurrent.ConcurrentHashMap

/**
 * pdp 의 instance id 에 따라 인스턴스별 latency tracker 생성
 * id 값이 달라질 때마다 새로 생성
 */
internal object ProductDetailInstanceManager {
    private val trackers: MutableMap<Int, ProductDetailLatencyTracker> = ConcurrentHashMap()
    private val instanceHashes: MutableMap<Int, Int> = ConcurrentHashMap()

    /**
     * The instance id is the context hash itself, so release() can remove it from instanceHashes
     * with the same key.
     */
    fun instanceIdFor(contextHash: Int): Int {
        return instanceHashes.getOrPut(contextHash) { contextHash }
    }

    fun trackerFor(instanceId: Int): ProductDetailLatencyTracker {
        return trackers.getOrPut(instanceId) { ProductDetailLatencyTrackerInteractorImpl(instanceId) }
    }

    /**
     * Both maps are keyed by the same id, so one call clears the tracker and the hash entry.
     */
    fun release(instanceId: Int) {
        trackers.remove(instanceId)
        instanceHashes.remove(instanceId)
    }
}
