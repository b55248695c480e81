package com.alvotia.internal

internal object EmptyArraySupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
