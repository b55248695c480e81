/*
 * Returns whatever StringDecoder.decryptBytesToString produces for an empty byte array.
 */
package com.alvotia.internal

internal object EmptyByteArraySupplierFourteenth : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
