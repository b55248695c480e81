/*
 * Yields decryptBytesToString of an empty byte array each call, as Any.
 */
package com.alvotia.internal

internal object EmptyBytesProviderEighteen : () -> Any {
    override fun invoke(): Any = decryptBytesToString(byteArrayOf())
}
