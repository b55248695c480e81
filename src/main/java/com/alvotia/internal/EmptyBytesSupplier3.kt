package com.alvotia.internal

object EmptyBytesSupplier3 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
