package com.alvotia.internal

internal object EmptyTokenSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
