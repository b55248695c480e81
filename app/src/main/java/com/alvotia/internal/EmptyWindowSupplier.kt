package com.alvotia.internal

internal object EmptyWindowSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
