package com.alvotia.internal

internal class MacBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = MacBytesProvider()
    }
}
