package com.alvotia.internal

internal class SaltBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = SaltBytesProvider()
    }
}
