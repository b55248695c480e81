/*
 * Creates a fresh set of login parameters on each create call: a random nonce with state computed
 * from it by Utils.sha256Hex, and a random code verifier with its derived challenge and challenge
 * method. The private constructor leaves create as the only way to build one, apart from parcel
 * restore.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import android.os.Parcelable
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.deriveCodeVerifierChallenge2
import com.telvilia.mobile.platform.coupanglogin.internal.generateRandomCodeVerifier2
import com.telvilia.mobile.platform.coupanglogin.internal.getCodeVerifierChallengeMethod2
import kotlinx.parcelize.Parcelize

@Parcelize
class UnifiedAuthData private constructor(
    val state: String,
    val nonce: String,
    val codeVerifier: String,
    val codeChallenge: String,
    val codeChallengeMethod: String,
) : Parcelable {

    companion object {
        fun create(): UnifiedAuthData {
            val codeVerifier = generateRandomCodeVerifier2()
            val nonce = Utils.generateRandomToken()
            // state depends on nonce and codeChallenge depends on codeVerifier, so each pair
            // matches only because both values are produced together here.
            return UnifiedAuthData(
                state = Utils.sha256Hex(nonce),
                nonce = nonce,
                codeVerifier = codeVerifier,
                codeChallenge = deriveCodeVerifierChallenge2(codeVerifier),
                codeChallengeMethod = getCodeVerifierChallengeMethod2()
            )
        }
    }
}
