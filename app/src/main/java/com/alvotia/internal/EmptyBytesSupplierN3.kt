/*
 * Returns, typed as Any, StringDecoder.decryptBytesToString evaluated on an empty byte array.
 */
package com.alvotia.internal

object EmptyBytesSupplierN3 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
