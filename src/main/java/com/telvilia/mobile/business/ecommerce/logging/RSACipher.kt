/*
 * Encrypts a string with an RSA public key (X.509-encoded bytes) and decrypts with a private key
 * (PKCS#8-encoded bytes), using OAEP padding with SHA-256. Each call rebuilds the key and cipher,
 * and an empty key or any exception gives null instead of throwing.
 */
package com.telvilia.mobile.business.ecommerce.logging

import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

class RSACipher(private val publicKeyBytes: ByteArray, private val privateKeyBytes: ByteArray) :
    Cipher {

    override fun encrypt(plaintext: String): ByteArray? {
        return try {
            // An empty public key means encryption is not configured, and the method returns null
            // before any key parsing.
            if (publicKeyBytes.isEmpty()) {
                return null
            }
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            val publicKey = keyFactory.generatePublic(keySpec)
            val cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION)
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, publicKey)
            // Text is encoded as UTF-8, and OAEP caps input size: a 2048-bit key takes at most 256
            // - 2*32 - 2 = 190 bytes, and longer text throws and becomes null.
            cipher.doFinal(plaintext.toByteArray())
        } catch (e: Exception) {
            null
        }
    }

    override fun decrypt(encryptedBytes: ByteArray): String? {
        return try {
            if (privateKeyBytes.isEmpty()) {
                return null
            }
            val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            val privateKey = keyFactory.generatePrivate(keySpec)
            val cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION)
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, privateKey)
            // The result is decoded as UTF-8, matching how encrypt encodes the text.
            String(cipher.doFinal(encryptedBytes))
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val ALGORITHM = "RSA"
        private val TRANSFORMATION = ALGORITHM + "/ECB/OAEPWithSHA-256AndMGF1Padding"
    }
}
