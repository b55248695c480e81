package com.alvotia.internal

internal class KeyBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = KeyBytesProvider()
    }
}
