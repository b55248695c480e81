package com.alvotia.internal

internal object EmptyStreamSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
