/*
 * Lists the fixed set of auth strategies, where only D and E carry an auth endpoint.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

/**
 * 인증 시스템(oauth 서버) fail over 전략
 */
sealed class AuthStrategy() {
    object A : AuthStrategy()
    object B : AuthStrategy()

    object C : AuthStrategy()
    data class D(val authEndpoint: String) : AuthStrategy()
    data class E(val authEndpoint: String) : AuthStrategy()
}
