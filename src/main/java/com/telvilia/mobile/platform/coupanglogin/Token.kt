/*
 * Immutable token data; every field has a default, so Token() compiles with no arguments.
 */
package com.telvilia.mobile.platform.coupanglogin

data class Token(
    val accessToken: String = "",
    val refreshToken: String? = null,
    val legacySessionInfo: Map<String, Any>? = null,
    val nonce: String? = null
)
