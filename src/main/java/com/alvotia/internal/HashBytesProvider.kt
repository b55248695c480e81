package com.alvotia.internal

internal class HashBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = HashBytesProvider()
    }
}
