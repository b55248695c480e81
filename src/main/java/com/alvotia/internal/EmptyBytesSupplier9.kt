package com.alvotia.internal

object EmptyBytesSupplier9 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
