package com.alvotia.internal

internal object EmptyKeySupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
