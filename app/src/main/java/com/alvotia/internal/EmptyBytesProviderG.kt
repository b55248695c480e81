/*
 * Returns whatever StringDecoder.decryptBytesToString gives for an empty byte array, each call.
 */
package com.alvotia.internal

object EmptyBytesProviderG : () -> Any? {
    override fun invoke() = StringDecoder.decryptBytesToString(byteArrayOf())
}
