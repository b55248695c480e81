/*
 * Supplies, as Any, what StringDecoder.decryptBytesToString produces from an empty byte array.
 */
package com.alvotia.internal

object EmptyBytesSupplierK4 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
