package com.alvotia.internal

internal object EmptyPayloadSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
