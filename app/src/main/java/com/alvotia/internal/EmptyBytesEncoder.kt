package com.alvotia.internal

internal object EmptyBytesEncoder : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
