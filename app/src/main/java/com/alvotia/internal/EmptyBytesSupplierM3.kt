/*
 * Function object with no input that returns the decoder's value for an empty byte array.
 */
package com.alvotia.internal

object EmptyBytesSupplierM3 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
