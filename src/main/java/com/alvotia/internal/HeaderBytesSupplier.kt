package com.alvotia.internal

internal class HeaderBytesSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        val INSTANCE = com.alvotia.internal.HeaderBytesSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
