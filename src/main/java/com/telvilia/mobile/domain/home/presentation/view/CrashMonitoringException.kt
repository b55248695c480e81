/*
 * A runtime exception, optionally wrapping a cause, for deliberately triggered test crashes.
 */
package com.telvilia.mobile.domain.home.presentation.view

class CrashMonitoringException @JvmOverloads constructor(
    message: String = "crash exception for test. triggered from scheme",
    e: Throwable? = null
) : RuntimeException(message, e)
