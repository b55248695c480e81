package com.alvotia.internal

internal class TimestampBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = TimestampBytesProvider()
    }
}
