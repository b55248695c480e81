/*
 * Turns an SSO credential into the nested map used as an authorization-code request body. The map
 * is meant to be serialized to JSON by the caller. Most fields are copied from the credential's
 * base part.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import com.telvilia.mobile.platform.coupanglogin.Credential.SSOCredential

internal class SSOCredentialRequestBuilder :
    GetAuthorizationCodeRequestBodyBuilder<SSOCredential> {
    override fun buildRequestBody(credential: SSOCredential): Map<*, *> {
        // The state is sent twice: inside ssoCredentials and again as commonParams.loginSessionId.
        // The flags are the strings "false" and "true", not booleans. market is read from the
        // credential itself, not from base.
        return mapOf(
            "ssoCredentials" to mapOf(
                "service" to credential.base.service,
                "platform" to credential.base.platform,
                "clientInfo" to credential.base.clientInfo,
                "extraParameters" to credential.base.extraParameters,
                "state" to credential.base.state,
                "audience" to credential.base.audience,
                "scope" to credential.base.scope,
                "redirectUri" to credential.base.redirectUri,
                "nonce" to credential.base.nonce,
                "clientId" to credential.base.clientId,
                "codeChallengeMethod" to credential.base.codeChallengeMethod,
                "codeChallenge" to credential.base.codeChallenge
            ),
            "commonParams" to mapOf(
                "enableEasyLogin" to "false",
                "rememberMe" to "true",
                "signup" to "false",
                "loginSessionId" to credential.base.state
            ),
            "loginMethod" to "SIGN_IN_WITH_COUPANG",
            "market" to credential.market
        )
    }
}
