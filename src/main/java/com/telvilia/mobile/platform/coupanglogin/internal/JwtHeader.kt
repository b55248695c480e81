/*
 * Holds the three header fields read from a token's first part, each null when absent.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

data class JwtHeader internal constructor(
    private val typ: String?,
    private val alg: String?,
    private val kid: String?,
)
