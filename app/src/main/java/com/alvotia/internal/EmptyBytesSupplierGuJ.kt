/*
 * Returns whatever decryptBytesToString yields for an empty byte array, computed again on each
 * call.
 */
package com.alvotia.internal

internal object EmptyBytesSupplierGuJ : () -> Any? {
    override fun invoke(): Any? {
        return decryptBytesToString(byteArrayOf())
    }
}
