/*
 * Holds the random values for one login attempt; the private constructor means generate is the
 * only way to create them.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.sso

import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.deriveCodeVerifierChallenge
import com.telvilia.mobile.platform.coupanglogin.internal.generateRandomCodeVerifier
import com.telvilia.mobile.platform.coupanglogin.internal.getCodeVerifierChallengeMethod

/**
 * SSO 프로세스를 진행하는 동안 필요한 파라미터들
 */
internal class SSOData private constructor(
    val state: String,
    val nonce: String,
    val codeVerifier: String,
    val codeChallenge: String,
    val codeChallengeMethod: String) {

    companion object {
        fun generate(): SSOData {
            // The verifier stays in the app for the token exchange, while only its derived
            // challenge and the challenge method go into the launch URI.
            val verifier = generateRandomCodeVerifier()
            val nonce = Utils.generateRandomToken()
            // The state is the SHA-256 hex of the nonce, so both values are fixed by one random
            // token.
            return SSOData(
                state = Utils.sha256Hex(nonce),
                nonce = nonce,
                codeVerifier = verifier,
                codeChallenge = deriveCodeVerifierChallenge(verifier),
                codeChallengeMethod = getCodeVerifierChallengeMethod()
            )
        }
    }
}
