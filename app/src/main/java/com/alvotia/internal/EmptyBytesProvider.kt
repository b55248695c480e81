package com.alvotia.internal

internal object EmptyBytesProvider : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
