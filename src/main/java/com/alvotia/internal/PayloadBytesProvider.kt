package com.alvotia.internal

internal class PayloadBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = PayloadBytesProvider()
    }
}
