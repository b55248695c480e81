/*
 * Returns whatever StringDecoder.decryptBytesToString gives for an empty byte array, each call.
 */
package com.alvotia.internal

object EmptyBytesProviderH : () -> Any? {
    override fun invoke() = StringDecoder.decryptBytesToString(byteArrayOf())
}
