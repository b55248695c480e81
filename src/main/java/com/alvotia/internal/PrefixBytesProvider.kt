package com.alvotia.internal

internal class PrefixBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = PrefixBytesProvider()
    }
}
