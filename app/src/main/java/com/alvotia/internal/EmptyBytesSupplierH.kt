/*
 * Returns, on every call, whatever StringDecoder.decryptBytesToString produces for an empty byte
 * array.
 */
package com.alvotia.internal

internal object EmptyBytesSupplierH : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
