/*
 * Pairs a Token with optional login details held as an untyped map.
 */
package com.telvilia.mobile.platform.coupanglogin

data class AuthorizationInfo(
    val token: Token,
    val loginInfo: Map<*, *>?
)
