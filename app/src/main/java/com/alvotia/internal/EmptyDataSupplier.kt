package com.alvotia.internal

internal object EmptyDataSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
