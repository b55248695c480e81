/*
 * Times the span between start() and logElapsed() in wall-clock milliseconds and logs both
 * messages through Logger. The elapsed time is 0 if start() never ran.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

class TimedLogger {

    private var startTime = 0L

    fun start(message: String, extra: Map<String, String?> = mapOf()) {
        startTime = System.currentTimeMillis()
        Logger.log(message, extra)
    }

    fun logElapsed(message: String, extra: Map<String, String?> = mapOf()) {
        val elapsed = if (startTime != 0L) System.currentTimeMillis() - startTime else 0L
        // Map plus puts apiResponseTime last, so it replaces a same-named key passed in extra.
        Logger.log(message, extra + mapOf("apiResponseTime" to elapsed.toString()))
    }
}
