/*
 * Turns an id into a versioned token: it encrypts the id, Base64-encodes the bytes and prefixes
 * the version with an underscore.
 */
package com.telvilia.mobile.business.ecommerce.logging

class EncryptIdGenerator(
    private val cipher: Cipher,
    private val base64Encoder: Base64Encoder,
    private val version: String
) : SecureIdGenerator {
    override fun generate(id: String): String? {
        return try {
            // With version "v2" and encoding "abc" the result is "v2_abc". A null cipher result or
            // any thrown exception yields null.
            cipher.encrypt(id)?.let { encryptByteArray ->
                base64Encoder.encode(encryptByteArray).let { encryptStr ->
                    "${version}_${encryptStr}"
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
