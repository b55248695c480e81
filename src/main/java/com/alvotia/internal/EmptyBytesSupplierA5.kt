/*
 * Returns what PayloadCodec.decryptBytesToString yields for an empty byte array, recomputed per
 * call.
 */
package com.alvotia.internal

object EmptyBytesSupplierA5 : () -> String {
    override fun invoke(): String {
        return PayloadCodec.decryptBytesToString(ByteArray(0))
    }
}
