/*
 * Callable singleton that returns, as Any, StringDecoder.decryptBytesToString's result for a
 * zero-length byte array.
 */
package com.alvotia.internal

object EmptyBytesSupplierB7 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
