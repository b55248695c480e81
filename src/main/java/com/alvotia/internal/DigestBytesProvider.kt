package com.alvotia.internal

internal class DigestBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = DigestBytesProvider()
    }
}
