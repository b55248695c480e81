/*
 * Passes an empty byte array to PayloadCodec.decryptBytesToString and returns its result.
 */
package com.alvotia.internal

internal object DecodedStringSupplierKilo : Function0<String> {
    override fun invoke(): String = PayloadCodec.decryptBytesToString(byteArrayOf())
}
