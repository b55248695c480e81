package com.alvotia.internal

internal object EmptyBytesHolder : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
