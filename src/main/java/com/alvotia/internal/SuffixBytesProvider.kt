package com.alvotia.internal

internal class SuffixBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = SuffixBytesProvider()
    }
}
