package com.alvotia.internal

internal class IvBytesSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        val INSTANCE = com.alvotia.internal.IvBytesSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
