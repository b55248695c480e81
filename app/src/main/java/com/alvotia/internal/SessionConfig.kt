package com.alvotia.internal

data class SessionConfig(
    @JvmField val retryLimit: Int,
    @JvmField val timeoutSeconds: Int,
    @JvmField val timestamp: Long,
    @JvmField val enabled: Boolean,
    @JvmField val active: Boolean,
    @JvmField val token: String?,
    @JvmField val label: String?,
    @JvmField val priority: Int?,
    @JvmField val verified: Boolean?
)
