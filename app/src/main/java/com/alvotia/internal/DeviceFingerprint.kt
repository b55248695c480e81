package com.alvotia.internal

internal data class DeviceFingerprint(
    val clientId: String?,
    val sessionId: String?,
    val token: String?,
    val userAgent: String?,
    val locale: String?,
    val appVersion: String?,
    val osVersion: String?,
    val model: String?,
    val brand: String?,
    val installId: String?,
    val packageName: String?
)
