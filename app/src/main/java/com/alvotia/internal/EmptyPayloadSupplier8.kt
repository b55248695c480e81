/*
 * No-arg function returning StringDecoder.decryptBytesToString applied to an empty byte array.
 */
package com.alvotia.internal

object EmptyPayloadSupplier8 : () -> Any? {

    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }

}
