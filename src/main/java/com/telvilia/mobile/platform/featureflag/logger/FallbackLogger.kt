package com.telvilia.mobile.platform.featureflag.logger

/**
 * Told when feature flags fall back to their cached or default values, with the reason.
 */
interface FallbackLogger {
    fun logFallback(message: String?)
}
