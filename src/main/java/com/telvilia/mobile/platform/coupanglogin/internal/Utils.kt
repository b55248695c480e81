/*
 * Supplies stateless helpers for the login flow: a random URL-safe token, a lowercase hex SHA-256
 * digest, appending query parameters to a URL, and reading a stream fully into a string. sha256Hex
 * formats its digest with the private toHex extension, and the other helpers stand alone with no
 * shared state.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import android.net.Uri
import android.util.Base64
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.SecureRandom

internal object Utils {
    /**
     * The 16 random bytes encode to 22 Base64 characters because padding is dropped, and URL_SAFE
     * uses '-' and '_', so the token can go into a URL unescaped.
     */
    fun generateRandomToken(): String {
        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun sha256Hex(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        return digest.toHex()
    }

    /**
     * Entries with a null key are skipped, while a null value is passed on to
     * appendQueryParameter; an empty url, or any throwable during parsing or building, returns the
     * input unchanged.
     */
    fun addQueryParameters(url: String, parameters: Map<String?, String?>): String {
        if (url.isEmpty()) {
            return url
        }

        return try {
            val uriBuilder = Uri.parse(url).buildUpon()
            parameters.forEach { (key, value) ->
                if (key != null) {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }
            uriBuilder.toString()
        } catch (error: Throwable) {
            url
        }
    }

    /**
     * Reads 1,024 chars at a time until read returns -1. The use block closes the reader, and with
     * it the wrapped stream, even when reading throws.
     */
    fun readStream(inputStream: InputStream): String {
        val stringBuilder = StringBuilder()
        BufferedReader(InputStreamReader(inputStream)).use {
            val buffer = CharArray(1_024)
            var readSize = 0

            while (it.read(buffer).also { size -> readSize = size } != -1) {
                stringBuilder.appendRange(buffer, 0, readSize)
            }
        }
        return stringBuilder.toString()
    }

    private fun ByteArray.toHex(): String {
        val result = StringBuilder(size * 2)
        forEach { eachByte ->
            val value = eachByte.toInt() and 0xff
            // Integer.toHexString gives a single digit below 16, so a '0' is prepended: 0x0a
            // becomes "0a". After the 0xff mask, a byte of -1 yields "ff" rather than "ffffffff".
            val hexString = Integer.toHexString(value)
            if (hexString.length == 1) result.append('0')
            result.append(hexString)
        }
        return result.toString()
    }
}
