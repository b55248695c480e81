/*
 * Returns decryptBytesToString of an empty byte array, keeping String as type.
 */
package com.alvotia.internal

internal object EmptyBytesProviderOne : () -> String {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
