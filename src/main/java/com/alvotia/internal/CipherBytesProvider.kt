package com.alvotia.internal

internal class CipherBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = CipherBytesProvider()
    }
}
