/*
 * Builds a timestamp header and a SHA-256 signature header from values that subclasses supply. Any
 * failure, such as an empty key or a key whose last character is not a digit, goes to reportError
 * and yields an empty map instead of an exception.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.util.sha256

abstract class PcidVerification() {

    protected abstract fun getSecretKey(): String

    protected abstract fun getTimestamp(): Long

    protected abstract fun reportError(throwable: Throwable)

    fun buildSignedHeaders(): Map<String, String> = runCatching {
        val timestamp = getTimestamp().toString()
        // the last digit of the key tells how many leading characters are signed
        val signedLength = getSecretKey().last().digitToInt()
        // The timestamp comes before the key prefix; for timestamp 1700 and key "ab2",
        // signedLength is 2 and the signed text is "1700ab".
        val valueToSign = timestamp + getSecretKey().take(signedLength)
        val signature = valueToSign
            .toByteArray()
            .sha256()
            .toHexString()

        mapOf(
            HeaderKey.X_TIMESTAMP to timestamp,
            HeaderKey.X_SIGNATURE to signature
        )
    }.getOrElse {
        reportError(it)
        emptyMap()
    }

    object HeaderKey {
        const val X_TIMESTAMP: String = "X-Timestamp"
        const val X_SIGNATURE: String = "X-Signature"
    }

}
