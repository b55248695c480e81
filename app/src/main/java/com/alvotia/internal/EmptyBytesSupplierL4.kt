/*
 * Each call decodes an empty byte array through StringDecoder.decryptBytesToString and returns the
 * result.
 */
package com.alvotia.internal

object EmptyBytesSupplierL4 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
