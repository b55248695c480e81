package com.alvotia.internal

internal object EmptyBytesReader : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
