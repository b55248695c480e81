/*
 * Returns StringDecoder.decryptBytesToString of an empty byte array whenever invoked, typed as
 * Any.
 */
package com.alvotia.internal

object EmptyBytesSupplierG6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
