/*
 * Returns the string that decryptBytesToString decodes from its inline byte array on each call.
 */
package com.alvotia.internal

internal object FoxtrotBytesSupplier : () -> String {

    override fun invoke(): String {
        return decryptBytesToString(
            byteArrayOf(
            )
        )
    }

}
