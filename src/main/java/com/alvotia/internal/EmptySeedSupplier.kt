/*
 * Returns whatever PayloadCodec.decryptBytesToString yields for an empty byte array.
 */
package com.alvotia.internal

object EmptySeedSupplier : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
