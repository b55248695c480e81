/*
 * Zero-argument callable producing the decoder's result for an empty byte array, as Any.
 */
package com.alvotia.internal

object EmptyBytesSupplierP4 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
