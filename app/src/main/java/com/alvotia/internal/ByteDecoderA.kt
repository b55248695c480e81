/*
 * Returns whatever StringDecoder.decryptBytesToString yields for an empty byte array.
 */
package com.alvotia.internal

internal object ByteDecoderA : () -> Any? {
    override fun invoke(): Any? = StringDecoder.decryptBytesToString(byteArrayOf())
}
