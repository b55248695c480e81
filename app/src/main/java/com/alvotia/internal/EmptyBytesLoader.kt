package com.alvotia.internal

internal object EmptyBytesLoader : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
