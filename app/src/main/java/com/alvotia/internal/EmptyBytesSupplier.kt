package com.alvotia.internal

internal object EmptyBytesSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
