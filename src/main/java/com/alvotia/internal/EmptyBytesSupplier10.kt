package com.alvotia.internal

object EmptyBytesSupplier10 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
