/*
 * Supplies a string by decoding an inline byte array through decryptBytesToString on every call.
 */
package com.alvotia.internal

internal object OscarBytesSupplier : () -> String {

    override fun invoke(): String {
        return decryptBytesToString(
            byteArrayOf(
            )
        )
    }

}
