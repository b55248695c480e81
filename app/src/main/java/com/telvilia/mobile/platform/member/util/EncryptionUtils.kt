/*
 * Encrypts text with AES under a key derived from a passphrase and returns Base64, or null when
 * any step throws.
 */
package com.telvilia.mobile.platform.member.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {

    private val utf8Charset: Charset = Charset.forName("UTF-8")

    private fun encodeBase64(bytes: ByteArray?): String? = runCatching {
        if (bytes == null) return null
        else Base64.encodeToString(bytes, Base64.NO_WRAP)
    }.getOrNull()

    private fun createAesKey(basis: String): SecretKeySpec {
        val digest = MessageDigest.getInstance("SHA-256")
        val sha256 = digest.digest(basis.toByteArray(Charsets.UTF_8))
        // Only the first 16 bytes of the SHA-256 digest are used, so the key is AES-128 whatever
        // the passphrase length.
        return SecretKeySpec(sha256.copyOf(16), "AES")
    }

    fun encryptAes(data: String, key: String): String? = runCatching {
        val sec = createAesKey(key)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, sec)
        // The result is the PKCS5-padded ciphertext in Base64 without line breaks, so 5 input
        // bytes give 16 bytes, or 24 characters.
        encodeBase64(cipher.doFinal(data.toByteArray(Charsets.UTF_8)))
    }.getOrNull()
}
