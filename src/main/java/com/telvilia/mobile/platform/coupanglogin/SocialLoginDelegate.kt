/*
 * Passed to startSocialLogin so the flow can request MFA or a provider sign-in.
 */
package com.telvilia.mobile.platform.coupanglogin

interface SocialLoginDelegate {
    fun requestMFA(url: String)
    fun requestSocialLogin(providerType: String?, nonce: String?)
}
