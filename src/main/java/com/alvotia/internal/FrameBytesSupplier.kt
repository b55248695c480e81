package com.alvotia.internal

internal class FrameBytesSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        val INSTANCE = com.alvotia.internal.FrameBytesSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
