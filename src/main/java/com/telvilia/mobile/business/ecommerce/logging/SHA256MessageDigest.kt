/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 32-byte digest, using a fresh digest
 * instance for each call.
 */
package com.telvilia.mobile.business.ecommerce.logging

import java.security.NoSuchAlgorithmException

class SHA256MessageDigest : MessageDigest {

    @Throws(NoSuchAlgorithmException::class)
    override fun digest(message: String): ByteArray {
        val digest = java.security.MessageDigest.getInstance(ALGORITHM)
        digest.update(message.toByteArray())
        return digest.digest()
    }

    companion object {
        const val ALGORITHM = "SHA-256"
    }
}
