package com.alvotia.internal

object EmptyBytesSupplier6 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
