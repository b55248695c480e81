/*
 * Chooses the request-body builder for each credential type and returns the body it produces.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import com.telvilia.mobile.platform.coupanglogin.Credential

internal class AuthorizationRequestBodyBuilderFactory {
    fun buildRequestBody2(credential: Credential): Map<String, Any?> {
        // This `when` is an expression with no else branch. Adding a Credential subtype therefore
        // fails compilation here until it gets a branch. A fresh builder is created on every call.
        return when (credential) {
            is Credential.SSOCredential -> {
                val builder = SSOCredentialRequestBuilder()
                builder.buildRequestBody(credential)
            }
            is Credential.EasyLoginCredential -> {
                val builder = EasyLoginCredentialRequestBuilder()
                builder.buildRequestBody(credential)
            }
            is Credential.SocialLoginCredential -> {
                val builder = SocialLoginCredentialRequestBuilder()
                builder.buildRequestBody(credential)
            }
        }
    }
}
