/*
 * On construction, fills size bytes (32 by default) from SecureRandom and exposes them as
 * unpadded, single-line URL-safe Base64, so 32 bytes give 43 characters.
 */
package com.telvilia.mobile.platform.member.util

import android.util.Base64
import java.security.SecureRandom

internal class CodeVerifier(size: Int = 32) {

    private val randomBytes: ByteArray

    val verifier: String

    init {
        val secureRandom = SecureRandom()
        randomBytes = ByteArray(size)
        secureRandom.nextBytes(randomBytes)
        verifier = Base64.encodeToString(
            randomBytes,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }
}
