/*
 * Derives an ID by passing the input through the injected digest and base64-encoding the result;
 * the class keeps no state.
 */
package com.telvilia.mobile.business.ecommerce.logging

import java.security.NoSuchAlgorithmException

internal class HashIdGenerator(
        private val messageDigest: MessageDigest,
        private val base64Encoder: Base64Encoder
) : SecureIdGenerator {

    @Throws(NoSuchAlgorithmException::class)
    override fun generate(id: String): String {
        return base64Encoder.encode(messageDigest.digest(id))
    }
}
