/*
 * No-argument function whose result is StringDecoder.decryptBytesToString called on an empty byte
 * array.
 */
package com.alvotia.internal

object EmptyBytesSupplierE6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
