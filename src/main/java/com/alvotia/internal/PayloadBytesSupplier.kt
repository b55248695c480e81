package com.alvotia.internal

internal class PayloadBytesSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        val INSTANCE = com.alvotia.internal.PayloadBytesSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
