/*
 * Produces a string on each call by passing a byte array through
 * PayloadCodec.decryptBytesToString.
 */
package com.alvotia.internal

internal object DecodedStringSupplier1 : Function0<String> {
    override fun invoke(): String {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
