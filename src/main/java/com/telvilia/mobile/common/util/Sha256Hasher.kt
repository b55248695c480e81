/*
 * Hashes the UTF-8 bytes of a string into a 32-byte SHA-256 digest, taking a new MessageDigest on
 * each call.
 */
package com.telvilia.mobile.common.util

import java.security.MessageDigest

class Sha256Hasher : Hasher {

    override fun hash(input: String): ByteArray {
        val digest = MessageDigest.getInstance(ALGORITHM)
        digest.update(input.toByteArray())
        return digest.digest()
    }

    companion object {
        const val ALGORITHM = "SHA-256"
    }

}
