/*
 * Holds the registered claims from a token's second part, plus custom claims in ext; each field is
 * null when absent.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

data class JwtPayload internal constructor(
    private val iss: String?,
    private val sub: String?,
    private val exp: Long?,
    private val nbf: Long?,
    private val iat: Long?,
    private val jti: String?,
    val ext: Map<String, Any?>?,
)
