/*
 * Singleton whose invoke forwards an empty byte array to StringDecoder.decryptBytesToString and
 * returns its output.
 */
package com.alvotia.internal

object EmptyBytesSupplierO3 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
