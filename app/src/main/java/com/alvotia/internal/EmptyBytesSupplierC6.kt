/*
 * Supplier returning StringDecoder.decryptBytesToString applied to an empty byte array, typed as
 * Any.
 */
package com.alvotia.internal

object EmptyBytesSupplierC6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
