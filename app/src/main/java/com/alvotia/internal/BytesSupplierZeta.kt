/*
 * Returns what StringDecoder.decryptBytesToString yields for its byte array literal, as a
 * no-argument function object.
 */
package com.alvotia.internal

object BytesSupplierZeta : Function0<Any?> {
    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
