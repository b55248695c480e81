package com.telvilia.mobile.abtest.request

/**
 * Told of each A/B test key that the app reads, so the exposure can be tracked.
 */
interface ABTestTracker {
    fun trackTestKey(key: Int)
}
