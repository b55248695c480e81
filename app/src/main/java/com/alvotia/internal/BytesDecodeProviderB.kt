/*
 * Zero-argument provider that returns StringDecoder.decryptBytesToString applied to a byte array
 * literal.
 */
package com.alvotia.internal

internal object BytesDecodeProviderB : () -> Any? {
    override fun invoke(): Any? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
