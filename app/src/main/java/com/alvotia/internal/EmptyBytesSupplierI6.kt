/*
 * Invoking it hands an empty byte array to StringDecoder.decryptBytesToString and returns that
 * value as Any.
 */
package com.alvotia.internal

object EmptyBytesSupplierI6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
