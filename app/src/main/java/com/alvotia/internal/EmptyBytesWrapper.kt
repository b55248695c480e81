package com.alvotia.internal

internal object EmptyBytesWrapper : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
