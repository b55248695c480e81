/*
 * Each call returns PayloadCodec.decryptBytesToString applied to a new zero-length array.
 */
package com.alvotia.internal

internal object EmptyBytesSupplierP2 : () -> Any? {
    override fun invoke(): Any? {
        return PayloadCodec.decryptBytesToString(ByteArray(0))
    }
}
