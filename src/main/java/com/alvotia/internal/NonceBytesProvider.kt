package com.alvotia.internal

internal class NonceBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = NonceBytesProvider()
    }
}
