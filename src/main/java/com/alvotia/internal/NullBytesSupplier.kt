/*
 * Returns whatever PayloadCodec.decryptBytesToString yields for an empty byte array.
 */
package com.alvotia.internal

object NullBytesSupplier : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
