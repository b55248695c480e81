/*
 * Holds string parameters of an authorization request, including state, nonce and the code
 * challenge with its method. The private fields can't be read from outside, yet they still count
 * in equals, hashCode, toString and Java serialization.
 */
package com.telvilia.mobile.platform.member.dto

import java.io.Serializable

data class AuthConfigurationInUnifiedFlowVO(
        val clientId: String,
        val service: String,
        val audience: String,
        private val callbackURL: String,
        val scope: String,
        private val maxAge: String,
        private val responseType: String,
        val state: String,
        val nonce: String,
        val codeChallengeMethod: String,
        val codeChallenge: String,
        val platform: String,
        val clientInfo: String,
        private val logInfo: String,
        private val extraParameters: String,
        val redirectUri: String,
) : Serializable
