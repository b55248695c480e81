/*
 * Singleton supplier delegating to StringDecoder.decryptBytesToString with an empty byte array and
 * returning its result.
 */
package com.alvotia.internal

object EmptyBytesSupplierH7 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
