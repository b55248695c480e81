package com.alvotia.internal

internal object EmptyBytesConverter : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
