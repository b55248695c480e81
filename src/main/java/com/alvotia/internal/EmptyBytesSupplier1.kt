package com.alvotia.internal

object EmptyBytesSupplier1 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
