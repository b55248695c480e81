package com.alvotia.internal

internal class FooterBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = FooterBytesProvider()
    }
}
