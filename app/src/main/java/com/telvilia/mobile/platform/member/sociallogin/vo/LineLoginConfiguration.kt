/*
 * Holds optional OAuth session values and a scope list. Every field has a default, and app auth is
 * enabled by default.
 */
package com.telvilia.mobile.platform.member.sociallogin.vo

data class LineLoginConfiguration (
    val oAuthSessionId: String? = null,
    val state: String? = null,
    val nonce: String? = null,
    val codeVerifier: String? = null,
    val isAppAuthEnabled: Boolean = true,
    val scope: List<String> = emptyList(),
)
