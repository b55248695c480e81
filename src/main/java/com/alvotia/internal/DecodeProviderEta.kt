/*
 * Returns the result of PayloadCodec.decryptBytesToString for an empty byte array, computed anew
 * on every call.
 */
package com.alvotia.internal

internal object DecodeProviderEta : () -> String? {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(
        byteArrayOf()
    )
}
