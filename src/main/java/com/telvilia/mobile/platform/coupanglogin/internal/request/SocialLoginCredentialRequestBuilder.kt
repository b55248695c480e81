/*
 * Turns a social sign-in credential into the nested map used as an authorization-code request
 * body. It has the same commonParams shape as the SSO builder. The credentials block adds the
 * identity provider, its ID token and the OAuth session id, and leaves out service.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import com.telvilia.mobile.platform.coupanglogin.Credential.SocialLoginCredential

class SocialLoginCredentialRequestBuilder :
    GetAuthorizationCodeRequestBodyBuilder<SocialLoginCredential> {
    override fun buildRequestBody(credential: SocialLoginCredential): Map<*, *> {
        // The ID token from the identity provider goes under the key idToken. As in the SSO body,
        // state is repeated as loginSessionId, the flags are fixed strings, and loginMethod marks
        // this as a social sign-in.
        return mapOf(
            "socialSignInCredentials" to mapOf(
                "platform" to credential.base.platform,
                "audience" to credential.base.audience,
                "scope" to credential.base.scope,
                "redirectUri" to credential.base.redirectUri,
                "nonce" to credential.base.nonce,
                "clientId" to credential.base.clientId,
                "codeChallengeMethod" to credential.base.codeChallengeMethod,
                "codeChallenge" to credential.base.codeChallenge,
                "identityProvider" to credential.identityProvider,
                "idToken" to credential.identityToken,
                "oauthSessionId" to credential.oauthSessionId,
                "state" to credential.base.state,
                "extraParameters" to credential.base.extraParameters,
                "clientInfo" to credential.base.clientInfo
            ),
            "commonParams" to mapOf(
                "enableEasyLogin" to "false",
                "rememberMe" to "true",
                "signup" to "false",
                "loginSessionId" to credential.base.state
            ),
            "loginMethod" to "SOCIAL_SIGN_IN",
            "market" to credential.market
        )
    }
}
