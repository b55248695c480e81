package com.alvotia.internal

object EmptyBytesSupplier18 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
