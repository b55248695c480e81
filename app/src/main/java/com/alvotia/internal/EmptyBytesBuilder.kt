package com.alvotia.internal

internal object EmptyBytesBuilder : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
