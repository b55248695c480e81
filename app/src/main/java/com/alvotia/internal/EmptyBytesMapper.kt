package com.alvotia.internal

internal object EmptyBytesMapper : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
