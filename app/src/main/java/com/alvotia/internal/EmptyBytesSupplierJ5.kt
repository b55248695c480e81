/*
 * Parameterless function object returning the decoder's result for a zero-length byte array.
 */
package com.alvotia.internal

object EmptyBytesSupplierJ5 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
