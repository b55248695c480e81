/*
 * Receives exception reports with an optional message, throwable and string extras.
 */
package com.telvilia.mobile.infra.amp

interface Reporter {
    fun reportException(message: String?, throwable: Throwable?, extra: Map<String, String>?)
}
