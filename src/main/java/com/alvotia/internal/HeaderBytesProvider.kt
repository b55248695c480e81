package com.alvotia.internal

internal class HeaderBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = HeaderBytesProvider()
    }
}
