package com.telvilia.mobile.domain.search.monitoring.logger

import java.util.concurrent.ConcurrentHashMap

/**
 * Runs each keyed block at most once for the lifetime of this tracker.
 */
class OnceEventTrackerImpl : OnceEventTracker {
    private val firedKeys = ConcurrentHashMap<String, Boolean>()

    /**
     * putIfAbsent is atomic, so exactly one caller per key gets true, even across threads.
     */
    private fun claimKey(key: String): Boolean = firedKeys.putIfAbsent(key, true) == null

    override fun runOnce(key: String, block: () -> Unit) {
        if (claimKey(key)) block()
    }
}
