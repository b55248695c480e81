package com.telvilia.mobile.platform.member.sociallogin.vo

import com.linecorp.linesdk.Scope

data class LineLoginConfiguration (
    val oAuthSessionId: String? = null,
    val state: String? = null,
    val nonce: String? = null,
    val codeVerifier: String? = null,
    val isAppAuthEnabled: Boolean = true,
    val scope: List<String> = emptyList(),
) {
    /**
     * The LINE scopes named in scope, by their codes ("openid", "profile", "email").
     */
    val scopes: List<Scope>
        get() = listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL).filter { it.toString() in scope }
}
