package com.telvilia.mobile.platform.rds.openplatform.internal.tracing

/**
 * The flag that Kotlin callers import; it is the one that TraceKt reads once.
 */
val isTracingEnabled: Boolean
    get() = TraceKt.isTracingEnabled()

/**
 * The call form of the same flag, for callers that write isTracingEnabled().
 */
@JvmName("isTracingEnabledNow")
fun isTracingEnabled(): Boolean = TraceKt.isTracingEnabled()
