package com.alvotia.internal

internal object EmptyBytesFactory : () -> String {
    override fun invoke(): String =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
