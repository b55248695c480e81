package com.alvotia.internal

internal class SeedBytesSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        @JvmField
        val INSTANCE = com.alvotia.internal.SeedBytesSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
