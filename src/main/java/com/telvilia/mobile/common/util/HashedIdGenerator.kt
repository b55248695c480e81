/*
 * Hashes an id with the injected Hasher and encodes the result with the encoder's default
 * settings.
 */
package com.telvilia.mobile.common.util

class HashedIdGenerator(
    private val hashFunction: Hasher,
    private val encoder: Base64Encoder
) {
    fun generateHashedId(id: String): String {
        return encoder.encodeToStringWithDefaults(hashFunction.hash(id))
    }
}
