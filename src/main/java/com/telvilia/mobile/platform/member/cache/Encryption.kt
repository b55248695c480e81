/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a key built once on
 * first use, and carries the ciphertext as single-line Base64. encryptToBase64 goes from the
 * string to UTF-8 bytes, through encrypt, then through encodeBase64; decryptFromBase64 reverses
 * this through decodeBase64 and decrypt. The private helpers log their failures and return null,
 * and the public pair turns that null into an empty string.
 */
package com.telvilia.mobile.platform.member.cache

import android.text.TextUtils
import android.util.Base64
import com.telvilia.mobile.platform.member.util.logException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal object Encryption {
    private val UTF8_CHARSET = Charset.forName("UTF-8")

    fun decryptFromBase64(data: String): String {
        return try {
            // A null from decodeBase64 or from decrypt falls through the elvis to an empty string,
            // so callers get "" for data that cannot be decoded or decrypted.
            decodeBase64(data)?.let { decrypt(it, key.toByteArray(UTF8_CHARSET)) } ?: ""
        } catch (e: UnsupportedEncodingException) {
            e.logException("decryptFromBase64")
            ""
        }
    }

    fun encryptToBase64(data: String): String {
        return try {
            // Empty input skips the cipher and returns an empty string, which is the same value a
            // failure returns.
            if (TextUtils.isEmpty(data)) return ""
            val inputBytes = data.toByteArray(UTF8_CHARSET)
            encrypt(inputBytes, key.toByteArray(UTF8_CHARSET))?.let { encodeBase64(it) } ?: ""
        } catch (e: Exception) {
            e.logException("encryptToBase64")
            ""
        }
    }

    private fun encrypt(data: ByteArray, key: ByteArray): ByteArray? {
        return try {
            val secureKey = SecretKeySpec(key, "AES")
            // A fresh Cipher is created on every call, so no cipher state is shared between
            // callers.
            val encryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            encryptCipher.init(Cipher.ENCRYPT_MODE, secureKey)
            encryptCipher.doFinal(data)
        } catch (e: Exception) {
            e.logException("encrypt")
            null
        }
    }

    private fun decrypt(data: ByteArray, key: ByteArray): String? {
        return try {
            val secureKey = SecretKeySpec(key, "AES")
            val decryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            decryptCipher.init(Cipher.DECRYPT_MODE, secureKey)
            String(decryptCipher.doFinal(data), UTF8_CHARSET)
        } catch (e: Exception) {
            e.logException("decrypt")
            null
        }
    }

    private fun encodeBase64(data: ByteArray): String? {
        return try {
            Base64.encodeToString(data, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.logException("encodeBase64")
            null
        }
    }

    fun decodeBase64(input: String): ByteArray? {
        return try {
            Base64.decode(input.toByteArray(UTF8_CHARSET), Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            e.logException("decodeBase64")
            null
        }
    }

    /**
     * Kotlin's lazy is synchronized by default, so buildKey runs only once even when several
     * threads touch the key at the same time.
     */
    private val keyLazy = lazy { buildKey() }
    private val key: String by keyLazy

    // Assembles the AES key from its pieces.
    private fun buildKey(): String {
        val data = mutableListOf("a", "b", "c", "d", "e")
        data.add(2, "f")
        data.add(0, "g")
        data.addAll(listOf("h", "i", "j").reversed())
        // Each add shifts the elements after its index, so the result depends on the order of
        // these calls; changing that order changes the key, and values stored earlier stop
        // decrypting.
        return "KEY_${data.joinToString(separator = "") {it}}00"
    }
}
