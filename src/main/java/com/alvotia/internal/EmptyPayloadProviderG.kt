/*
 * Each call runs PayloadCodec.decryptBytesToString on an empty byte array.
 */
package com.alvotia.internal

object EmptyPayloadProviderG : () -> String {

    private val initializer : () -> String = { PayloadCodec.decryptBytesToString(byteArrayOf()) }
    override operator fun invoke() = initializer()
}
