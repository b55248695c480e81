package com.alvotia.internal

internal object EmptyBlobSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
