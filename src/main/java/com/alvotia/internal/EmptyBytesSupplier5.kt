package com.alvotia.internal

object EmptyBytesSupplier5 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
