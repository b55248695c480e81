/*
 * Zero-argument function object that returns, typed as Any, whatever
 * StringDecoder.decryptBytesToString gives for an empty byte array.
 */
package com.alvotia.internal

object EmptyBytesSupplierA6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
