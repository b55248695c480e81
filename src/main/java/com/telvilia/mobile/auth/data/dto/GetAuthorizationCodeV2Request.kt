/*
 * Holds the parameters for the second authorization-code request, such as state, nonce, redirect
 * URI and a code challenge with its method. Each of the twelve fields is a nullable String that
 * defaults to null.
 */
package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.foundation.dto.DTO

data class GetAuthorizationCodeV2Request(
        val state: String? = null,
        val audience: String? = null,
        val scope: String? = null,
        val redirectUri: String? = null,
        val nonce: String? = null,
        val clientId: String? = null,
        val codeChallengeMethod: String? = null,
        val codeChallenge: String? = null,
        val platform: String? = null,
        val clientInfo: String? = null,
        val extraParameters: String? = null,
        val market: String? = null
) : DTO
