package com.telvilia.mobile.monitoring.internal

/**
 * Sends a caught throwable through the crash reporting pipeline.
 */
interface CrashCollector {
    fun handle(e: Throwable)
}
