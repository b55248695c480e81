/*
 * Supplier that calls StringDecoder.decryptBytesToString with no bytes and returns whatever it
 * yields.
 */
package com.alvotia.internal

object EmptyBytesSupplierQ4 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
