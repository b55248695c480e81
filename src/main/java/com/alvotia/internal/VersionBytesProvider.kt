package com.alvotia.internal

internal class VersionBytesProvider : () -> Any {
    override fun invoke(): Any = PayloadCodec.decryptBytesToString(byteArrayOf())

    companion object {
        val instance = VersionBytesProvider()
    }
}
