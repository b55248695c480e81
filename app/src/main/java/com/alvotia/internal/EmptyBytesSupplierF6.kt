/*
 * Function object yielding, as Any, the decoder's output for an empty byte array input.
 */
package com.alvotia.internal

object EmptyBytesSupplierF6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
