/*
 * Returns decryptBytesToString applied to an empty byte array, typed as Any.
 */
package com.alvotia.internal

internal object EmptyBytesProviderSix : () -> Any {
    override fun invoke(): Any = decryptBytesToString(byteArrayOf())
}
