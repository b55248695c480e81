/*
 * Each invocation passes a fresh empty byte array to StringDecoder.decryptBytesToString and
 * returns the result as Any.
 */
package com.alvotia.internal

object EmptyBytesSupplierD6 : () -> Any {
    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
