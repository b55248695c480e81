package com.alvotia.internal

internal class SeedBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = SeedBytesProvider()
    }
}
