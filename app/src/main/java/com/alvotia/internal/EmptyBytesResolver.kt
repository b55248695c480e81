package com.alvotia.internal

internal object EmptyBytesResolver : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
