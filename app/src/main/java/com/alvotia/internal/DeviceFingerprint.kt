/*
 * Holds eleven nullable device and session strings; @JvmField exposes each as a public field, so
 * Java callers read it without a getter.
 */
package com.alvotia.internal

internal data class DeviceFingerprint(
    @JvmField val clientId: String?,
    @JvmField val sessionId: String?,
    @JvmField val token: String?,
    @JvmField val userAgent: String?,
    @JvmField val locale: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val model: String?,
    @JvmField val brand: String?,
    @JvmField val installId: String?,
    @JvmField val packageName: String?
)
