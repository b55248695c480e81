package com.alvotia.internal

internal class ChecksumBytesSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        val INSTANCE = com.alvotia.internal.ChecksumBytesSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
