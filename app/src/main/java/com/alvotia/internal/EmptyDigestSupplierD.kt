/*
 * Supplies a string by passing an empty byte array to StringDecoder.decryptBytesToString.
 */
package com.alvotia.internal

internal object EmptyDigestSupplierD : () -> String {

    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
