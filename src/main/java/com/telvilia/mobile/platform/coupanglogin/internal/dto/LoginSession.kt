/*
 * Holds a nullable session id, a fallback flag and a nullable fallback URL.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

internal data class LoginSession(
    val loginSessionId: String?,
    val isFallback: Boolean,
    val fallbackUrl: String?
) : DTO
