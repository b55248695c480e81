/*
 * Returns what StringDecoder yields for an empty byte array, decoding on each call.
 */
package com.alvotia.internal

internal object EmptyBytesCipherSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
