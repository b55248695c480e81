package com.alvotia.internal

internal object EmptyBufferSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
