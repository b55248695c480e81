/*
 * Returns whatever StringDecoder.decryptBytesToString gives for an empty byte array, computed on
 * every call.
 */
package com.alvotia.internal

object FallbackTokenSupplier : () -> Any? {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
