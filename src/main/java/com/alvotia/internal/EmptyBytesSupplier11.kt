package com.alvotia.internal

object EmptyBytesSupplier11 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
