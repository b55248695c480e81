package com.alvotia.internal

internal class TokenBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = TokenBytesProvider()
    }
}
