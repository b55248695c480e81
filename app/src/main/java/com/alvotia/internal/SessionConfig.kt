package com.alvotia.internal

data class SessionConfig(
    val retryLimit: Int,
    val timeoutSeconds: Int,
    val timestamp: Long,
    val enabled: Boolean,
    val active: Boolean,
    val token: String?,
    val label: String?,
    val priority: Int?,
    val verified: Boolean?
)
