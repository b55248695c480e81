/*
 * Returns whatever StringDecoder.decryptBytesToString gives for an empty byte array, each call.
 */
package com.alvotia.internal

object EmptyBytesProviderI : () -> Any? {
    override fun invoke() = StringDecoder.decryptBytesToString(byteArrayOf())
}
