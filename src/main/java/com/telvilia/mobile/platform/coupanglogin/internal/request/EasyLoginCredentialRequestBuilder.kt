/*
 * Builds the authorization request body for an easy-login credential as a nested map. The base
 * OAuth fields and the three easy-login fields go under "easyLoginCredentials". Fixed flags go
 * under "commonParams", and the login method and market sit at the top level.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import com.telvilia.mobile.platform.coupanglogin.Credential

class EasyLoginCredentialRequestBuilder: GetAuthorizationCodeRequestBodyBuilder<Credential.EasyLoginCredential> {
    override fun buildRequestBody(credential: Credential.EasyLoginCredential): Map<String, Any?> {
        // Values are passed through unchanged, so null credential fields appear as null entries
        // rather than being omitted. "enableEasyLogin" and "rememberMe" are the strings "true",
        // not booleans. "loginMethod" is always "EASY_LOGIN".
        return mapOf(
            "easyLoginCredentials" to mapOf(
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
                "codeChallenge" to credential.base.codeChallenge,
                "memberSrl" to credential.memberSrl,
                "easyLoginToken" to credential.easyLoginToken,
                "easyLoginSource" to credential.easyLoginSource
            ),
            "commonParams" to mapOf(
                "enableEasyLogin" to "true",
                "rememberMe" to "true"
            ),
            "loginMethod" to "EASY_LOGIN",
            "market" to credential.market
        )
    }

}
