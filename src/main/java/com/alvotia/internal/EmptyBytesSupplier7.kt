package com.alvotia.internal

object EmptyBytesSupplier7 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
