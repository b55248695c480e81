/*
 * Yields decryptBytesToString of an empty byte array each call, as Any.
 */
package com.alvotia.internal

internal object EmptyBytesProviderSeventeen : () -> Any {
    override fun invoke(): Any = decryptBytesToString(byteArrayOf())
}
